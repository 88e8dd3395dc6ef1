package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class DeleteOrderConfirmListener implements View.OnClickListener {

    final OrderListResultHandler handler;

    DeleteOrderConfirmListener(OrderListResultHandler paramOrderListResultHandler) {

        this.handler = paramOrderListResultHandler;
    }

    public void onClick(View paramView) {
        // Closes the dialog and reloads the first page so the deleted order disappears.
        DialogUtil.dismissDialog();
        this.handler.activity7.requestOrders(1);
    }
}
