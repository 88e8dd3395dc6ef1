/*
 * Confirm-button handler for the order-status dialog that ChargeSelectorCallback opens: it closes
 * the current DialogUtil dialog and sends the user to the home activity, using the selector as
 * context.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

class ChargeDialogClickListener implements View.OnClickListener {
    final ChargeSelectorCallback callback;

    ChargeDialogClickListener(ChargeSelectorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.dismissDialog();
        CommonUtils.startHomeActivity(this.callback.selector);
    }
}
