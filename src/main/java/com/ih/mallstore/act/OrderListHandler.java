/*
 * HTTP callback for the return-order screen that dispatches each reply by comparing its api with
 * the app prefix plus a known endpoint. Order-list replies either replace the list (page 1) or
 * append to it, rebuild the flattened goods list, update total and stop pull-up loading once every
 * order is held. Action replies show a toast or a dialog whose listener may reload page 1, and the
 * status reply opens the detail screen. For the Shipping api, both the message and the error path
 * open the shipping detail screen with the text as its data.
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

class OrderListHandler extends MallStoreHttpCallback {
    final SC_GoodsRejectedOrder order;

    OrderListHandler(SC_GoodsRejectedOrder order, Activity activity) {
        super(activity);
        this.order = order;
    }

    @Override
    public void handleResult(String api, String result) {
        if ((AppUtils.getAppPrefix(order) + ApiConstants.orderSaleServiceListWithGoodsApi).equals(api)
                || (AppUtils.getAppPrefix(order) + ApiConstants.orderSaleServiceApplyListApi).equals(api)) {
            // The refresh indicator is stopped first so it ends whether the reply is a first page
            // or an appended one.
            order.mListView.onRefreshComplete();
            if (order.pageIndexTmp == 1) {
                order.dataList = MallJsonParser.parseOrderList(result);
                // The goods of every order from index 0 are flattened into itemList, and the
                // adapter is rebuilt over both lists.
                order.itemList = collectGoodsIds(0);
                order.mAdapter = order.new RejectedGoodsAdapter(order.dataList, order.itemList);
                order.mListView.setAdapter(order.mAdapter);
                if (order.dataList.size() == 0) {
                    order.hint.setText("暂无订单信息");
                    order.hint.setVisibility(View.VISIBLE);
                } else {
                    order.hint.setVisibility(View.GONE);
                }
            } else {
                // begIndex is the first new order's index, so only appended orders are flattened
                // and their positions continue on: with 10 orders held, the next page's orders get
                // positions 10, 11 and so on.
                int begIndex = order.dataList.size();
                order.dataList.addAll(MallJsonParser.parseOrderList(result));
                order.itemList.addAll(collectGoodsIds(begIndex));
                order.mAdapter.notifyDataSetChanged();
            }
            // total is read from the reply's data object; a non-numeric value makes parseInt throw
            // NumberFormatException.
            order.total = Integer.parseInt(MallJsonParser.getJsonString(MallJsonParser.getDataString(result),
                    "total"));
            // With total 20 and 20 orders held, pull-up is turned off so no further page is
            // requested.
            if (order.total <= order.dataList.size())
                order.mListView.setPullToRefreshEnabled(false);
            // pageIndex moves only after a page has been applied, so a failed request leaves it
            // unchanged and the next pull-up asks for the same page again.
            order.pageIndex = order.pageIndexTmp;
        } else if ((AppUtils.getAppPrefix(order) + ApiConstants.cancelOrderApi).equals(api)) {
            DialogUtil.showToast(order, "订单已取消");
            order.requestOrders(1);
        } else if ((AppUtils.getAppPrefix(order) + ApiConstants.takeOverOrderApi).equals(api)) {
            // The dialog's listener closes it and reloads page 1.
            DialogUtil.showConfirmDialog(order, "提示", "确认收货成功，您可以在全部订单中查看该订单信息", new ReceiptSuccessListener(this));
        } else if ((AppUtils.getAppPrefix(order) + ApiConstants.remindOrderApi).equals(api)) {
            DialogUtil.showConfirmDialog(order, "提示", "提醒已发送", new DismissClickListener(this));
        } else if ((AppUtils.getAppPrefix(order) + ApiConstants.deleteOrderApi).equals(api)) {
            DialogUtil.showConfirmDialog(order, "提示", "订单已删除", new OrderDeletedListener(this));
        } else if ((AppUtils.getAppPrefix(order) + ApiConstants.orderSaleServiceStatusApi).equals(api)) {
            Intent intent = new Intent(order, SC_GoodsRejectedDetail.class);
            intent.putExtra("社区参数bean", MallJsonParser.parseOrderDetail(result));
            order.startActivity(intent);
        }
    }

    /**
     * Flattens the goods of orders from begIndex to the end of dataList, tagging each with its
     * order's index and marking the first and last goods of each order; orders with 2 and 3 goods
     * give 5 entries, first on entries 0 and 2, last on entries 1 and 4.
     */
    private ArrayList<GoodsIdsBean> collectGoodsIds(int begIndex) {
        ArrayList<GoodsIdsBean> result = new ArrayList<>();
        for (int i = begIndex; i < order.dataList.size(); i++) {
            OrderInfoBean bean = order.dataList.get(i);
            for (int j = 0; j < bean.getGoodsIdsBeans().size(); j++) {
                GoodsIdsBean goodsIdsBean = bean.getGoodsIdsBeans().get(j);
                goodsIdsBean.setListOrderPos(i);
                result.add(goodsIdsBean);
            }
            // firstIndex is where this order's goods start in result; for an order with no goods
            // it equals result.size(), so no flags are set.
            int firstIndex = result.size() - bean.getGoodsIdsBeans().size();
            if(firstIndex < result.size()) {
                result.get(firstIndex).setFirst(true);
                result.get(result.size() - 1).setLast(true);
            }
        }
        return result;
    }

    @Override
    public void showMessage(String api, String error) {
        // Shipping is checked before the default handling, so its text goes to the shipping detail
        // screen and the superclass never sees it.
        if (api.equals("Shipping")) {
            Intent intent = new Intent(order, SC_ShippingDetail.class);
            intent.putExtra("jsonData", error);
            intent.putExtra("社区参数bean", order.orderinfo);
            order.startActivity(intent);
        } else {
            // Other APIs stop the refresh indicator before the default display, so a failed load
            // does not leave it spinning.
            order.mListView.onRefreshComplete();
            super.showMessage(api, error);
        }
    }

    @Override
    public void showError(String api, String error) {
        // Same Shipping routing as showMessage, applied to error replies.
        if (api.equals("Shipping")) {
            Intent intent = new Intent(order, SC_ShippingDetail.class);
            intent.putExtra("jsonData", error);
            intent.putExtra("社区参数bean", order.orderinfo);
            order.startActivity(intent);
        } else {
            order.mListView.onRefreshComplete();
            super.showError(api, error);
        }
    }
}
