/*
 * Confirm handler for the delete-order dialog on the rejected-detail screen: it sends a delete
 * request for the shown order's code, then closes the dialog.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class DeleteOrderListener implements View.OnClickListener {
    final RejectedDetailClickListener parent;

    DeleteOrderListener(RejectedDetailClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.detail.mGoodsHandler.deleteOrder(parent.detail.infoBean.getCode());
        DialogUtil.dismissDialog();
    }
}
