/*
 * Closes the notice shown after an order is deleted and requests page 1 of the order list again to
 * rebuild it.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class DeleteOrderConfirmListener implements View.OnClickListener {

    final OrderListResultHandler handler;

    DeleteOrderConfirmListener(OrderListResultHandler handler) {

        this.handler = handler;
    }

    public void onClick(View v) {
        DialogUtil.dismissDialog();
        this.handler.ordersAct.requestOrders(1);
    }
}
