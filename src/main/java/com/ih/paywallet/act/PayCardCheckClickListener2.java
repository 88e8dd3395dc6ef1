/*
 * On click, pays through the wallet unless the stored is_open_paycard flag is "0". In that case it
 * shows a prompt to open the wallet first, and the prompt's confirm button opens the registration
 * screen.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.impl.util.PrefsUtil;
import com.ih.coffee.view.MessageDialog;

class PayCardCheckClickListener2 implements View.OnClickListener {

    final Pay_SelectionCBS activity;

    PayCardCheckClickListener2(Pay_SelectionCBS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any stored value other than "0" counts as open.
        if (!PrefsUtil.getString(activity,"is_open_paycard").equals("0"))
            activity.goodshandler.payBySmt(activity.infoBean.getCode(), activity.infoBean.getProduce_code(), activity.prePay);
        else {
            // The dialog is kept on the activity so WalletRegisterClickListener can dismiss it
            // after the user confirms.
            activity.vdialog = new MessageDialog(activity,
                    "提示", "尚未开通钱包支付，请先开通钱包功能", "确定",
                    new WalletRegisterClickListener(this));
            activity.vdialog.show();
        }
    }
}
