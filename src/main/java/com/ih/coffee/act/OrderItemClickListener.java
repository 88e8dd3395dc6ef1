/*
 * Opens an order from the order list. It records the order's type in order_type, which the view
 * reply uses to pick a screen, then requests that order by order_sn.
 */
package com.ih.coffee.act;

import android.view.View;
import android.widget.AdapterView;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OF_MyOrders orders;

    OrderItemClickListener(OF_MyOrders orders) {
        this.orders = orders;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are offset by one from orderlist. For example, position 1 reads orderlist
        // index 0, and position 0 would give index -1.
        orders.order_type = orders.orderlist.get(position - 1).getOrder_type();
        orders.mHandler.getOrder(orders.orderlist.get(position - 1).getOrder_sn());
    }
}
