/*
 * Click handler for the confirm dialog shown after a ticket-status reply: it dismisses the dialog
 * through DialogUtil, then opens the home screen from the payment activity.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

class ConfirmDialogClickListener implements View.OnClickListener {
    final PayResponseCallback callback;

    ConfirmDialogClickListener(
            PayResponseCallback payResponseCallback) {
        callback = payResponseCallback;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        CommonUtils.startHomeActivity(callback.act);
    }
}
