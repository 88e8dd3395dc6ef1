/*
 * Closes the dialog shown after a successful receipt confirmation and requests page 1 of the order
 * list again to rebuild it.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class ConfirmReceiptClickListener implements View.OnClickListener {

    final OrderListResultHandler handler;

    ConfirmReceiptClickListener(OrderListResultHandler handler) {

        this.handler = handler;
    }

    public void onClick(View v) {
        DialogUtil.dismissDialog();
        this.handler.ordersAct.requestOrders(1);
    }
}
