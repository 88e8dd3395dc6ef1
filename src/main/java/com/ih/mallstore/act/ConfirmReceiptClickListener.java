package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class ConfirmReceiptClickListener implements View.OnClickListener {

    final OrderListResultHandler handler;

    ConfirmReceiptClickListener(OrderListResultHandler paramOrderListResultHandler) {

        this.handler = paramOrderListResultHandler;
    }

    public void onClick(View paramView) {
        // Closes the dialog and reloads the first page so the received order shows its new state.
        DialogUtil.dismissDialog();
        this.handler.activity7.requestOrders(1);
    }
}
