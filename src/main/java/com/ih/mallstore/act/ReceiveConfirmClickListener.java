/*
 * Confirm button of the receive-goods dialog. It sends the receipt confirmation for the order's
 * code, then closes the DialogUtil dialog.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class ReceiveConfirmClickListener implements View.OnClickListener {
    final OrderButtonClickListener owner;

    ReceiveConfirmClickListener(OrderButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.order.mGoodsHandler.confirmReceipt(owner.order.infoBean.getCode());
        DialogUtil.dismissDialog();
    }
}
