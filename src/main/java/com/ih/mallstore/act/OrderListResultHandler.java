package com.ih.mallstore.act;

import android.app.Activity;
import android.content.Intent;

import com.ih.mallstore.bean.GoodsIdsBean;
import com.ih.mallstore.bean.OrderInfoBean;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.util.MallJsonParser;

import java.util.ArrayList;

/**
 * Handles order-list paging and the order action responses. Responses are matched by base URL plus
 * API path. Shipping results arrive through the failure and error paths.
 */
class OrderListResultHandler extends MallStoreHttpCallback {

    final SC_PayMentOrdersAct activity7;

    OrderListResultHandler(SC_PayMentOrdersAct paramSC_PayMentOrdersAct, Activity act) {
        super(act);
        this.activity7 = paramSC_PayMentOrdersAct;
    }

    // flattens the goods of each order from the given index on, marking each order's first and last item
    private ArrayList<GoodsIdsBean> buildGoodsIds(int paramInt) {
        ArrayList localArrayList = new ArrayList();
        while (paramInt < this.activity7.dataList.size()) {
            int i = 0;
            OrderInfoBean localOrderInfoBean = (OrderInfoBean) this.activity7.dataList.get(paramInt);
            for (i = 0; i < localOrderInfoBean.getGoodsIdsBeans().size(); i++) {
                GoodsIdsBean localGoodsIdsBean = (GoodsIdsBean) localOrderInfoBean.getGoodsIdsBeans().get(i);
                // Each item records its order's index in dataList. Starting at paramInt keeps
                // these indexes right when a page is appended.
                localGoodsIdsBean.setListOrderPos(paramInt);
                localArrayList.add(localGoodsIdsBean);
            }
            // i is this order's first item in the flat list. E.g. with 5 items so far and 2 in
            // this order, i = 3: item 3 is first and item 4 is last.
            i = localArrayList.size() - localOrderInfoBean.getGoodsIdsBeans().size();
            // False when the order has no goods, so nothing is marked.
            if (i < localArrayList.size()) {
                ((GoodsIdsBean) localArrayList.get(i)).setFirst(true);
                ((GoodsIdsBean) localArrayList.get(localArrayList.size() - 1)).setLast(true);
            }
            paramInt += 1;
        }
        return localArrayList;
    }

    @Override
    public void handleResult(String url, String responseBody) {
        if ((AppUtils.getAppPrefix(this.activity7) + ApiConstants.orderListWithGoodsApi).equals(url)) {
            this.activity7.mListView.onRefreshComplete();
            // Page 1 replaces both lists and the adapter. Later pages append to the existing ones.
            if (this.activity7.pageIndexTmp == 1) {
                this.activity7.dataList = MallJsonParser.parseOrderList(responseBody);
                this.activity7.itemList = buildGoodsIds(0);
                this.activity7.mAdapter = this.activity7.new OrderAdapter(this.activity7.dataList, this.activity7.itemList);
                this.activity7.mListView.setAdapter(this.activity7.mAdapter);
                if (this.activity7.dataList.size() == 0) {
                    this.activity7.hint.setText("暂无订单信息");
                    this.activity7.hint.setVisibility(0);
                } else {
                    this.activity7.hint.setVisibility(8);
                }
            } else {
                // The old size is taken before addAll, so the new orders' items get indexes from i
                // on.
                int i = this.activity7.dataList.size();
                this.activity7.dataList.addAll(MallJsonParser.parseOrderList(responseBody));
                this.activity7.itemList.addAll(buildGoodsIds(i));
                this.activity7.mAdapter.notifyDataSetChanged();
            }
            // Integer.parseInt throws NumberFormatException if "total" is missing or not numeric.
            this.activity7.total = Integer.parseInt(MallJsonParser.getJsonString(MallJsonParser.getDataString(responseBody), "total"));
            // Once every order is loaded, pull-to-refresh is switched off. Nothing in this handler
            // switches it back on.
            if (this.activity7.total <= this.activity7.dataList.size()) {
                this.activity7.mListView.setPullToRefreshEnabled(false);
            }
            // pageIndex moves only after a successful load, so a failed load-more asks for the
            // same page again.
            this.activity7.pageIndex = this.activity7.pageIndexTmp;
        } else if ((AppUtils.getAppPrefix(this.activity7) + ApiConstants.cancelOrderApi).equals(url)) {
            DialogUtil.showToast(this.activity7, "订单已取消");
            // Cancelling reloads from page 1 so the list shows the new status.
            this.activity7.requestOrders(1);
        } else if ((AppUtils.getAppPrefix(this.activity7) + ApiConstants.takeOverOrderApi).equals(url)) {
            DialogUtil.showConfirmDialog(this.activity7, "提示", "确认收货成功，您可以在全部订单中查看该订单信息", new ConfirmReceiptClickListener(this));
        } else if ((AppUtils.getAppPrefix(this.activity7) + ApiConstants.remindOrderApi).equals(url)) {
            DialogUtil.showConfirmDialog(this.activity7, "提示", "提醒已发送", new DialogDismissListener2(this));
        } else if ((AppUtils.getAppPrefix(this.activity7) + ApiConstants.deleteOrderApi).equals(url)) {
            DialogUtil.showConfirmDialog(this.activity7, "提示", "订单已删除", new DeleteOrderConfirmListener(this));
        }
    }

    @Override
    public void showMessage(String url, String responseBody) {
        // The shipping query reports through this path. Its body goes to the shipping screen with
        // the current orderinfo.
        if (url.equals("Shipping")) {
            Intent intent = new Intent(this.activity7, SC_ShippingDetail.class);
            intent.putExtra("jsonData", responseBody);
            intent.putExtra("社区参数bean", this.activity7.orderinfo);
            this.activity7.startActivity(intent);
        } else {
            // Other failures stop the refresh spinner before the default handling runs.
            this.activity7.mListView.onRefreshComplete();
            super.showMessage(url, responseBody);
        }
    }

    @Override
    public void showError(String url, String responseBody) {
        // Errors from the shipping query are handled like failures.
        if (url.equals("Shipping")) {
            Intent intent = new Intent(this.activity7, SC_ShippingDetail.class);
            intent.putExtra("jsonData", responseBody);
            intent.putExtra("社区参数bean", this.activity7.orderinfo);
            this.activity7.startActivity(intent);
        } else {
            this.activity7.mListView.onRefreshComplete();
            super.showError(url, responseBody);
        }
    }
}
