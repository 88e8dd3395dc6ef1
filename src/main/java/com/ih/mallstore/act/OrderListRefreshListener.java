/*
 * Pull-to-refresh listener for the order list: pulling down reloads page 1, which replaces the
 * list, and pulling up requests the page after pageIndex, which OrderListHandler appends and then
 * records as the new pageIndex.
 */
package com.ih.mallstore.act;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SC_GoodsRejectedOrder order;

    OrderListRefreshListener(SC_GoodsRejectedOrder order) {
        this.order = order;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        order.requestOrders(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        order.requestOrders(order.pageIndex + 1);
    }
}
