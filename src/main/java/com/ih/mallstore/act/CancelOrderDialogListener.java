package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.AppResources.IdRes;

class CancelOrderDialogListener implements View.OnClickListener {

    final OrderButtonClickListener2 parent;

    CancelOrderDialogListener(final OrderButtonClickListener2 parentListener) {

        this.parent = parentListener;
    }

    public void onClick(View paramView) {
        int i = paramView.getId();
        // Both buttons close the dialog. Only confirm sends the cancel request for the order
        // stored in orderinfo.
        if (i == IdRes.dialogCancelButton) {
            this.parent.owner.activity.dialog.dismiss();
        } else if (i == IdRes.dialogConfirmButton) {
            this.parent.owner.activity.dialog.dismiss();
            this.parent.owner.activity.mGoodsHandler.cancelOrder(this.parent.owner.activity.orderinfo.getCode());
        }
    }
}
