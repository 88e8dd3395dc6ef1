/*
 * Maps pull gestures on the order list to page requests. Pulling down reloads page 1, and pulling
 * up asks for pageIndex + 1, where pageIndex is the last page the result handler accepted.
 */
package com.ih.mallstore.act;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderListRefreshListener2 implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final SC_PayMentOrdersAct activity;

    OrderListRefreshListener2(SC_PayMentOrdersAct activity) {

        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.requestOrders(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.requestOrders(1 + this.activity.pageIndex);
    }
}
