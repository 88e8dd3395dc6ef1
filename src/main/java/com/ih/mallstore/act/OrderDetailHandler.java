/*
 * Callback for the order detail screen's API replies, told apart by the app prefix plus a constant
 * api code. The detail reply fills infoBean and the goods list, builds the header and footer
 * sections, and then requests the order log. Other replies show dialogs or toasts, and the points
 * exchange reply updates the points lines and the stored amount. showMessage and showError handle
 * the order log, the Shipping code and points exchange replies before deferring to the base class.
 */
package com.ih.mallstore.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.ih.mallstore.R;
import com.ih.mallstore.adapter.OrderGoodsListAdapter;
import com.ih.mallstore.bean.OrderLogBean;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.util.MallJsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;

class OrderDetailHandler extends MallStoreHttpCallback {
    final SC_HarvestOrdersDetailAct order;

    OrderDetailHandler(SC_HarvestOrdersDetailAct act, Activity refreshview) {
        super(refreshview);
        this.order = act;
    }

    @Override
    public void showMessage(String apiCode, String result) {
        if ((AppUtils.getAppPrefix(order) + ApiConstants.orderLogListApi).equals(apiCode)) {
            // order log failures are ignored
        } else if (apiCode.equals("Shipping")) {
            Intent intent = new Intent(order, SC_ShippingDetail.class);
            intent.putExtra("jsonData", result);
            intent.putExtra("社区参数bean",
                    order.infoBean);
            order.startActivity(intent);

        } else {
            super.showMessage(apiCode, result);
            // PointSwitchListener has already set showPointLayout to the new choice, so setting
            // the switch to its opposite one second later undoes the toggle.
            if (apiCode.equals(AppUtils.getAppPrefix(order) + ApiConstants.integralExchangeApi)) {
                order.handler.postDelayed(new SlipRestoreDelayRunnable(this), 1000);
            }
        }
    }

    @Override
    public void showError(String errorID, String errorDesc) {

        if ((AppUtils.getAppPrefix(order) + ApiConstants.orderLogListApi).equals(errorID)) {
            // order log failures are ignored
        } else if (errorID.equals("Shipping")) {
            Intent intent = new Intent(order, SC_ShippingDetail.class);
            intent.putExtra("jsonData", errorDesc);
            intent.putExtra("社区参数bean",
                    order.infoBean);
            order.startActivity(intent);

        } else {
            super.showError(errorID, errorDesc);
            if (errorID.equals(AppUtils.getAppPrefix(order) + ApiConstants.integralExchangeApi)) {
                order.handler.postDelayed(new SlipRestoreRunnable(this), 1000);
            }

        }
    }


    @Override
    public void handleResult(String apiCode, String result) {
        // A null body is ignored for every api code.
        if (result != null) {
            if ((AppUtils.getAppPrefix(order) + ApiConstants.orderDetailApi).equals(apiCode)) {
                order.infoBean = MallJsonParser.parseOrderDetail(result);
                order.goodsList = order.infoBean.getGoodsIdsBeans();
                order._setHeaderTitle(order.infoBean.getStatus_desc());

                OrderGoodsListAdapter mAdapter = new OrderGoodsListAdapter(order, order.goodsList, order.infoBean.getStore_name());
                order.detailList.setAdapter(mAdapter);

                // The header gets id, address and invoice sections. The footer gets points, gifts
                // built from the raw reply, and price. The detail layout is made visible only
                // after all of these are set.
                order.setIdLayout(order.header);
                order.setAddressLayout(order.header);
                order.setInvoiceLayout(order.header);
                order.setPointLayout(order.footer);
                order.setGiftLayout(order.footer, result);
                order.setPriceLayout(order.footer,false);
                order.setButtons();
                ((LinearLayout) order.findViewById(R.id.order_detail_layout))
                        .setVisibility(View.VISIBLE);
                order.mGoodsHandler.loadOrderLog(order.infoBean.getCode());

            } else if ((AppUtils.getAppPrefix(order) + ApiConstants.remindOrderApi).equals(apiCode)) {
                DialogUtil.showConfirmDialog(order, "提示", "提醒已发送", new DialogDismissListener(this));
            } else if ((AppUtils.getAppPrefix(order) + ApiConstants.deleteOrderApi).equals(apiCode)) {
                DialogUtil.showConfirmDialog(order, "提示", "订单已删除", new DialogFinishListener(this));

            } else if ((AppUtils.getAppPrefix(order) + ApiConstants.orderLogListApi).equals(apiCode)) {
                ArrayList<OrderLogBean> list = MallJsonParser.parseMessages(result);
                // An empty log adds no section to the footer.
                if (list.size() > 0) {
                    order.setOrderLogLayout(order.footer, list);
                }

            } else if ((AppUtils.getAppPrefix(order) + ApiConstants.cancelOrderApi).equals(apiCode)) {
                DialogUtil.showToast(order, "订单已取消");
                order.finish();

            } else if ((AppUtils.getAppPrefix(order) + ApiConstants.takeOverOrderApi).equals(apiCode)) {
                DialogUtil.showConfirmDialog(order, "提示", "确认收货成功，您可以在已完成订单中查看该订单信息",
                        new OrderConfirmClickListener(this));

            } else if (apiCode.equals(AppUtils.getAppPrefix(order) + ApiConstants.integralExchangeApi)) {

                // The absolute value of exchange_point is shown, so -200 and 200 both display 200.
                // A value that is not an integer makes Integer.valueOf throw
                // NumberFormatException.
                String data = MallJsonParser.getDataString(result);
                String exchangepoint = MallJsonParser.getJsonString(data, "exchange_point");
                // integral_exchange is read only from the first exchange reply and then reused, so
                // adding and removing points use the same deduction.
                if (order.integral_exchange == null)
                    order.integral_exchange = MallJsonParser.getJsonString(data, "integral_exchange");
                int exchange = Integer.valueOf(exchangepoint);
                order.usepoint.setText("使用积分：" + Math.abs(exchange));
                order.pointexchange.setText("此次积分抵扣：￥" + order.integral_exchange);
                double finalAmount;
                // When showPointLayout is on, the deduction is subtracted from the amount; when it
                // is off, the deduction is added back. For example, 100.00 with a deduction of
                // 5.00 becomes 95.00, and removing points restores 100.00. The BigDecimal string
                // parsing keeps this step exact.
                if (order.showPointLayout) {
                    order.pointamount.setText("￥" + order.integral_exchange);
                    order.userPointLayout.setVisibility(View.VISIBLE);
                    finalAmount = new BigDecimal(order.infoBean.getAmount()).subtract(new BigDecimal(order.integral_exchange)).doubleValue();
                } else {
                    order.pointamount.setText("￥0.00");
                    order.userPointLayout.setVisibility(View.GONE);
                    finalAmount = new BigDecimal(order.infoBean.getAmount()).add(new BigDecimal(order.integral_exchange)).doubleValue();
                }
                // The result replaces the bean's amount, so each later toggle starts from the last
                // value.
                order.infoBean.setAmount(AppUtils.formatPrice(finalAmount));
            }
        }
    }
}
