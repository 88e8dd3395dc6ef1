/*
 * Handles replies for the order-list screen. A "xd.for_user.order.pay" reply loads one page of
 * orders: page 1 replaces the list and adapter, later pages are appended, and page then advances
 * by one. A "ih.xdining.order.view" reply opens an order's detail screen. Error and failure paths
 * stop the refresh spinner and, only for list requests on page 1, show listHint.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ih.coffee.R;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;
import com.lidroid.xutils.exception.HttpException;

class OrderListResponseCallback extends LoadingCallback {
    final OF_MyOrders orders;

    OrderListResponseCallback(OF_MyOrders orders, Activity activity, boolean showLoadingDialog) {
        super(activity, showLoadingDialog);
        this.orders = orders;
    }

    @Override
    public void onSuccess(String responseInfo) {
        if (message.equals("xd.for_user.order.pay")) {
            orders.listHint.setVisibility(View.GONE);//隐藏提示

            orders.findViewById(R.id.listHint2).setVisibility(View.GONE);

            orders.mListView.onRefreshComplete();

            final String totalStr = JsonParser.getStringField(JsonParser.getData(responseInfo), "page_total");
            // When page_total is empty, total keeps its previous value. A non-numeric value would
            // make Integer.valueOf throw NumberFormatException.
            if (totalStr.length() > 0)
                orders.total = Integer.valueOf(totalStr);

            // On the last page, further pulling is disabled. For example, with total 3, loading
            // page 3 sets the mode to DISABLED, and page then becomes 4.
            if (orders.page == orders.total)
                orders.mListView.setMode(PullToRefreshBase.Mode.DISABLED);

            // Page 1 builds a new list and adapter. It shows listHint2 when the list is empty,
            // which was hidden above.
            if (orders.page == 1) {
                orders.orderlist = JsonParser.parseOrders(responseInfo);
                orders.orderAdapter = orders.new OrderAdapter(orders, orders.orderlist);
                orders.mListView.setAdapter(orders.orderAdapter);

                if (orders.orderlist.size() == 0)
                    orders.findViewById(R.id.listHint2).setVisibility(View.VISIBLE);

            } else {
                orders.orderlist.addAll(JsonParser.parseOrders(responseInfo));//若不是第一页,则在原有列表上追加
                orders.orderAdapter.notifyDataSetChanged();
            }

            // page is incremented only after a successful list load, so a failed request retries
            // the same page.
            orders.page++;
        } else if (message.equals("ih.xdining.order.view")) {
            OrderDetailBean bean = JsonParser.parseOrderDetail(responseInfo);//订单详情对象
            // Takeout orders open OF_TakeAwayAct. Other orders are marked as not new and open
            // OF_OrderInfoAct.
            if ("takeout".equals(orders.order_type)) {
                Intent goToInfo = new Intent(orders, OF_TakeAwayAct.class);
                goToInfo.putExtra("OrderDetail", bean);
                orders.startActivity(goToInfo);
            } else {
                Intent goToInfo = new Intent(orders, OF_OrderInfoAct.class);
                bean.setNewOrder(false);
                goToInfo.putExtra("OrderDetail", bean);
                // Status "0", "20", "15" or "12" sends ListType 2, and "10" sends ListType 1. Any
                // other status adds no ListType extra.
                if (bean.getStatus().equals("0") || bean.getStatus().equals("20")
                        || bean.getStatus().equals("15") || bean.getStatus().equals("12")) {
                    goToInfo.putExtra("ListType", 2);
                } else if (bean.getStatus().equals("10")) {
                    goToInfo.putExtra("ListType", 1);
                }
                orders.startActivity(goToInfo);
            }
        }
    }

    @Override
    public void showErrorDialog(String exception, String msg) {
        super.showErrorDialog(exception, msg);
        orders.mListView.onRefreshComplete();
        // The empty-list hint is shown only when a list request for the first page fails. A failed
        // order-view request leaves it hidden.
        if (!message.equals("ih.xdining.order.view") && orders.page == 1) {
            orders.listHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        orders.mListView.onRefreshComplete();
        if (!message.equals("ih.xdining.order.view") && orders.page == 1) {
            orders.listHint.setVisibility(View.VISIBLE);
        }
    }
}
