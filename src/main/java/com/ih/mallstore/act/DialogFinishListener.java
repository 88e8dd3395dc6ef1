/*
 * Confirm button for the order-deleted dialog. It closes the DialogUtil dialog and then finishes
 * the order detail activity.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class DialogFinishListener implements View.OnClickListener {
    final OrderDetailHandler owner;

    DialogFinishListener(OrderDetailHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        owner.order.finish();
    }
}
