/*
 * Handles the two buttons of the cancel-order confirm dialog. Cancel only dismisses it. Confirm
 * dismisses it and asks the goods handler to cancel the order whose code is in the activity's
 * orderinfo.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.view.View;


class CancelOrderDialogListener implements View.OnClickListener {

    final OrderButtonClickListener2 parent;

    CancelOrderDialogListener(final OrderButtonClickListener2 parentListener) {

        this.parent = parentListener;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            this.parent.owner.activity.dialog.dismiss();
        } else if (id == R.id.dialog_confirm) {
            this.parent.owner.activity.dialog.dismiss();
            this.parent.owner.activity.mGoodsHandler.cancelOrder(this.parent.owner.activity.orderinfo.getCode());
        }
    }
}
