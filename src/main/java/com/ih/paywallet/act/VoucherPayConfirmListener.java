/*
 * Dialog confirm handler for the voucher-pay screen; it starts the home activity first and only
 * then dismisses the DialogUtil dialog.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

class VoucherPayConfirmListener implements View.OnClickListener {
    final Center_VoucherPayAct act;

    VoucherPayConfirmListener(Center_VoucherPayAct act) {
        this.act = act;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.startHomeActivity(this.act);
        DialogUtil.dismissDialog();
    }
}
