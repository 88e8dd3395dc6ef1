/*
 * Pull-to-refresh handler for the order list.
 */
package com.ih.coffee.act;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final OF_MyOrders orders;

    OrderListRefreshListener(OF_MyOrders orders) {
        this.orders = orders;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling down resets to page 1 and reloads with the current sort. The page number is sent
        // as a string.
        orders.page = 1;
        orders.mHandler.payOrder(orders.page + "", orders.order_sort);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling up requests orders.page as it stands. The list response callback increments page
        // after each load, so this fetches the next page.
        orders.mHandler.payOrder(orders.page + "", orders.order_sort);
    }
}
