/*
 * Confirm handler for the order-deleted dialog: it closes the dialog and reloads the order list
 * from page 1, which replaces the whole list.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class OrderDeletedListener implements View.OnClickListener {
    final OrderListHandler parent;

    OrderDeletedListener(OrderListHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        parent.order.requestOrders(1);
    }
}
