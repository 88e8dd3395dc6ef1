/*
 * Dialog confirm handler for the charge-input screen: it dismisses the dialog held by DialogUtil
 * and returns to the home activity with the input activity as context.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

class ChargeInputConfirmListener implements View.OnClickListener {
    final MemberCard_ChargeInput input;

    ChargeInputConfirmListener(MemberCard_ChargeInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.dismissDialog();
        CommonUtils.startHomeActivity(this.input);
    }
}
