/*
 * Handles the order list screen's HTTP results. The order list response either rebuilds the list
 * or appends a page, and each time it flattens the orders' goods into itemList, which OrderAdapter
 * shows alongside dataList. A cancel result reloads page 1, while receipt, reminder and delete
 * results show a dialog whose listener decides what follows. Messages and errors for the Shipping
 * key open the shipping detail screen either way; any other message or error ends the
 * pull-to-refresh state before the default handling.
 */
package com.ih.mallstore.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ih.mallstore.bean.GoodsIdsBean;
import com.ih.mallstore.bean.OrderInfoBean;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.util.MallJsonParser;

import java.util.ArrayList;

class OrderListResultHandler extends MallStoreHttpCallback {

    final SC_PayMentOrdersAct ordersAct;

    OrderListResultHandler(SC_PayMentOrdersAct ordersAct, Activity act) {
        super(act);
        this.ordersAct = ordersAct;
    }

    // flattens the goods of each order from the given index on, marking each order's first and last item
    private ArrayList<GoodsIdsBean> buildGoodsIds(int orderPos) {
        ArrayList<GoodsIdsBean> result = new ArrayList<GoodsIdsBean>();
        while (orderPos < this.ordersAct.dataList.size()) {
            int i = 0;
            OrderInfoBean orderBean = this.ordersAct.dataList.get(orderPos);
            for (i = 0; i < orderBean.getGoodsIdsBeans().size(); i++) {
                GoodsIdsBean goodsBean = orderBean.getGoodsIdsBeans().get(i);
                // Each item records its order's index in dataList. Starting at orderPos keeps
                // these indexes right when a page is appended.
                goodsBean.setListOrderPos(orderPos);
                result.add(goodsBean);
            }
            // i becomes the index in result of this order's first item. For example, if earlier
            // orders gave 3 items and this one has 2, result holds 5 and i is 3, so items 3 and 4
            // are marked first and last.
            i = result.size() - orderBean.getGoodsIdsBeans().size();
            // An order with no goods makes i equal result.size(), so nothing is marked and the
            // previous order's flags stay as they were.
            if (i < result.size()) {
                result.get(i).setFirst(true);
                result.get(result.size() - 1).setLast(true);
            }
            orderPos += 1;
        }
        return result;
    }

    @Override
    public void handleResult(String url, String responseBody) {
        if ((AppUtils.getAppPrefix(this.ordersAct) + ApiConstants.orderListWithGoodsApi).equals(url)) {
            this.ordersAct.mListView.onRefreshComplete();
            // A pageIndexTmp of 1 replaces both lists and the adapter; any other value appends to
            // them.
            if (this.ordersAct.pageIndexTmp == 1) {
                this.ordersAct.dataList = MallJsonParser.parseOrderList(responseBody);
                this.ordersAct.itemList = buildGoodsIds(0);
                this.ordersAct.mAdapter = this.ordersAct.new OrderAdapter(this.ordersAct.dataList, this.ordersAct.itemList);
                this.ordersAct.mListView.setAdapter(this.ordersAct.mAdapter);
                if (this.ordersAct.dataList.size() == 0) {
                    this.ordersAct.hint.setText("暂无订单信息");
                    this.ordersAct.hint.setVisibility(View.VISIBLE);
                } else {
                    this.ordersAct.hint.setVisibility(View.GONE);
                }
            } else {
                // The old size is taken before addAll so flattening starts at the first new order.
                // With 10 orders loaded and a page of 10 added, only indexes 10 to 19 are
                // flattened.
                int i = this.ordersAct.dataList.size();
                this.ordersAct.dataList.addAll(MallJsonParser.parseOrderList(responseBody));
                this.ordersAct.itemList.addAll(buildGoodsIds(i));
                this.ordersAct.mAdapter.notifyDataSetChanged();
            }
            // total is read from the response data's total field on every page. parseInt throws
            // NumberFormatException if the field is absent or not a number.
            this.ordersAct.total = Integer.parseInt(MallJsonParser.getJsonString(MallJsonParser.getDataString(responseBody), "total"));
            // Once every order is loaded, for example total 25 with 25 in dataList, pull to
            // refresh is disabled in both directions, including pull-down reload.
            if (this.ordersAct.total <= this.ordersAct.dataList.size()) {
                this.ordersAct.mListView.setPullToRefreshEnabled(false);
            }
            // pageIndex only advances after a page is parsed, so a failed request leaves the next
            // pull-up asking for the same page.
            this.ordersAct.pageIndex = this.ordersAct.pageIndexTmp;
        } else if ((AppUtils.getAppPrefix(this.ordersAct) + ApiConstants.cancelOrderApi).equals(url)) {
            DialogUtil.showToast(this.ordersAct, "订单已取消");
            this.ordersAct.requestOrders(1);
        } else if ((AppUtils.getAppPrefix(this.ordersAct) + ApiConstants.takeOverOrderApi).equals(url)) {
            DialogUtil.showConfirmDialog(this.ordersAct, "提示", "确认收货成功，您可以在全部订单中查看该订单信息", new ConfirmReceiptClickListener(this));
        } else if ((AppUtils.getAppPrefix(this.ordersAct) + ApiConstants.remindOrderApi).equals(url)) {
            DialogUtil.showConfirmDialog(this.ordersAct, "提示", "提醒已发送", new DialogDismissListener2(this));
        } else if ((AppUtils.getAppPrefix(this.ordersAct) + ApiConstants.deleteOrderApi).equals(url)) {
            DialogUtil.showConfirmDialog(this.ordersAct, "提示", "订单已删除", new DeleteOrderConfirmListener(this));
        }
    }

    @Override
    public void showMessage(String url, String responseBody) {
        // Shipping is a key, not an API URL. The raw body goes on as jsonData together with
        // orderinfo, the order the button listener stored before the query.
        if (url.equals("Shipping")) {
            Intent intent = new Intent(this.ordersAct, SC_ShippingDetail.class);
            intent.putExtra("jsonData", responseBody);
            intent.putExtra("社区参数bean", this.ordersAct.orderinfo);
            this.ordersAct.startActivity(intent);
        } else {
            // The refresh state is ended before the default handling, so the list leaves its
            // refreshing state when a request fails.
            this.ordersAct.mListView.onRefreshComplete();
            super.showMessage(url, responseBody);
        }
    }

    @Override
    public void showError(String url, String responseBody) {
        if (url.equals("Shipping")) {
            Intent intent = new Intent(this.ordersAct, SC_ShippingDetail.class);
            intent.putExtra("jsonData", responseBody);
            intent.putExtra("社区参数bean", this.ordersAct.orderinfo);
            this.ordersAct.startActivity(intent);
        } else {
            this.ordersAct.mListView.onRefreshComplete();
            super.showError(url, responseBody);
        }
    }
}
