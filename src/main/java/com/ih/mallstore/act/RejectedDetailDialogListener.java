/*
 * Button handler for the cancel-order prompt: both buttons close the dialog, and only the confirm
 * button then sends a cancel request for the shown order's code; clicks on other views do nothing.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.view.View;


class RejectedDetailDialogListener implements View.OnClickListener {
    final RejectedDetailClickListener parent;

    RejectedDetailDialogListener(RejectedDetailClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            parent.detail.dialog.dismiss();
        } else if (id == R.id.dialog_confirm) {
            parent.detail.dialog.dismiss();
            parent.detail.mGoodsHandler.cancelOrder(parent.detail.infoBean.getCode());

        }
    }
}
