package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.AppResources;

/**
 * Buttons of the cancel-order prompt. Both dismiss it, and only confirm calls cancelOrder with the
 * order code.
 */
class RejectedDetailDialogListener implements View.OnClickListener {
    final RejectedDetailClickListener parent;

    RejectedDetailDialogListener(RejectedDetailClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.IdRes.dialog_cancel_button) {
            parent.detail.dialog.dismiss();
        } else if (id == AppResources.IdRes.dialog_confirm_button) {
            parent.detail.dialog.dismiss();
            parent.detail.mGoodsHandler.cancelOrder(parent.detail.infoBean.getCode());

        }
    }
}
