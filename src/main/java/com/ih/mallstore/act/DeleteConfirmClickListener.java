/*
 * Confirm button of the delete-order dialog. It sends a delete request for the current order's
 * code, then closes the dialog through DialogUtil.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class DeleteConfirmClickListener implements View.OnClickListener {
    final OrderButtonClickListener owner;

    DeleteConfirmClickListener(OrderButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.order.mGoodsHandler.deleteOrder(owner.order.infoBean.getCode());
        DialogUtil.dismissDialog();
    }
}
