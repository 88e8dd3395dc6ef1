/*
 * Requests page "1" of the order list with the current order_sort each time it is clicked.
 */
package com.ih.coffee.act;

import android.view.View;

class OrderSortClickListener implements View.OnClickListener {
    final OF_MyOrders orders;

    OrderSortClickListener(OF_MyOrders orders) {
        this.orders = orders;
    }

    @Override
    public void onClick(View v) {
        orders.mHandler.payOrder("1", orders.order_sort);
    }
}
