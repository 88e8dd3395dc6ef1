/*
 * Handles both buttons of the cancel-order confirm dialog that OrderButtonClickListener builds.
 * Each button closes the dialog, and only the confirm button then sends a cancel request for the
 * current order's code.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.R;

class CancelDialogClickListener implements View.OnClickListener {
    final OrderButtonClickListener owner;

    CancelDialogClickListener(OrderButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int vID = v.getId();

        // Clicks from any other view id are ignored.
        if (vID == R.id.dialog_cancel) {
            owner.order.dialog.dismiss();

        } else if (vID == R.id.dialog_confirm) {
            owner.order.dialog.dismiss();
            owner.order.mGoodsHandler.cancelOrder(owner.order.infoBean.getCode());

        }
    }
}
