/*
 * Handles every server response for the order detail screen, matching each URL against the app
 * prefix plus an API constant. An order-detail response fills the screen and then requests the
 * order log. The action APIs (cancel, confirm receipt, remind, delete) show a toast or a dialog
 * whose listener decides the next step. Integral-exchange responses recompute the order amount,
 * and failures of that request schedule a switch reset.
 */
package com.ih.mallstore.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ih.mallstore.adapter.OrderGoodsListAdapter;
import com.ih.mallstore.bean.OrderLogBean;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.util.MallJsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;

class RejectedDetailCallback extends MallStoreHttpCallback {

    final SC_GoodsRejectedDetail detail;

    RejectedDetailCallback(SC_GoodsRejectedDetail scgoodsrejecteddetail,
                           Activity activity) {
        super(activity);
        detail = scgoodsrejecteddetail;
    }

    @Override
    public void handleResult(String s, String s1) {
        // A null body is ignored for every URL.
        if (s1 == null) {
            return;
        }
        if ((AppUtils.getAppPrefix(detail) + ApiConstants.orderDetailApi)
                .equals(s)) {
            // infoBean has to be set before the layout setters below run.
            detail.infoBean = MallJsonParser
                    .parseOrderDetail(s1);
            detail.goodsList = detail.infoBean
                    .getGoodsIdsBeans();
            detail
                    ._setHeaderTitle(detail.infoBean
                            .getStatus_desc());
            detail.detailList
                    .setAdapter(new OrderGoodsListAdapter(
                            detail,
                            detail.goodsList,
                            detail.infoBean
                                    .getStore_name()));
            detail.setIdLayout(detail.header);
            detail.setAddressLayout(detail.header);
            detail.setInvoiceLayout(detail.header);
            detail.setPointLayout(detail.footer);
            detail.setGiftLayout(detail.footer, s1);
            detail.setPriceLayout(detail.footer, false);
            detail.setButtons();
            // Every detail load ends by requesting the order log with the order code.
            detail.mGoodsHandler.loadOrderLog(detail.infoBean
                    .getCode());
        } else if ((AppUtils.getAppPrefix(detail) + ApiConstants.cancelOrderApi)
                .equals(s)) {
            DialogUtil.showToast(detail, "订单已取消");
            detail.finish();
        } else if ((AppUtils.getAppPrefix(detail) + ApiConstants.takeOverOrderApi)
                .equals(s)) {
            DialogUtil
                    .showConfirmDialog(
                            detail,
                            "提示",
                            "确认收货成功，您可以在已完成订单中查看该订单信息",
                            new ExitDialogClickListener(this));
        } else if (s.equals(AppUtils.getAppPrefix(detail)
                + ApiConstants.integralExchangeApi)) {
            String dataString = MallJsonParser.getDataString(s1);
            String integralExchangePoint = MallJsonParser.getJsonString(
                    dataString, "exchange_point");
            // integral_exchange is taken from the first response only; later toggles reuse the
            // cached value.
            if (detail.integral_exchange == null) {
                detail.integral_exchange = MallJsonParser
                        .getJsonString(dataString,
                                "integral_exchange");
            }
            // Integer.valueOf throws on a non-numeric exchange_point; Math.abs shows "-200" as
            // 200.
            int targetPoint = Integer
                    .valueOf(integralExchangePoint);
            detail.usepoint.setText("使用积分：" + Math.abs(targetPoint));
            detail.pointexchange.setText("此次积分抵扣：￥"
                    + detail.integral_exchange);
            double amount;
            // Turning points on subtracts the deduction and turning them off adds it back, e.g.
            // 100.00 - 5.00 = 95.0, then 95.00 + 5.00 = 100.0. The stored amount carries the
            // result from one toggle to the next.
            if (detail.showPointLayout) {
                detail.pointamount.setText("￥"
                        + detail.integral_exchange);
                detail.userPointLayout.setVisibility(View.VISIBLE);
                // The strings are parsed as BigDecimal, so the subtraction itself is exact before
                // doubleValue.
                amount = new BigDecimal(detail.infoBean.getAmount())
                        .subtract(new BigDecimal(detail.integral_exchange))
                        .doubleValue();
            } else {
                detail.pointamount.setText("￥0.00");
                detail.userPointLayout.setVisibility(View.GONE);
                amount = new BigDecimal(detail.infoBean.getAmount())
                        .add(new BigDecimal(detail.integral_exchange))
                        .doubleValue();
            }
            // The formatted amount is written back into infoBean, so the next toggle starts from
            // it.
            detail.infoBean.setAmount(AppUtils.formatPrice(amount));
        } else if ((AppUtils.getAppPrefix(detail) + ApiConstants.remindOrderApi)
                .equals(s)) {
            DialogUtil.showConfirmDialog(detail, "提示", "提醒已发送",
                    new DismissDialogClickListener(this));
        } else if ((AppUtils.getAppPrefix(detail) + ApiConstants.deleteOrderApi)
                .equals(s)) {
            DialogUtil.showConfirmDialog(detail, "提示", "订单已删除",
                    new FinishDialogClickListener(this));
        } else if ((AppUtils.getAppPrefix(detail) + ApiConstants.orderLogListApi)
                .equals(s)) {
            ArrayList<OrderLogBean> messages = MallJsonParser.parseMessages(s1);
            // The log section is added only when at least one entry exists.
            if (messages.size() > 0) {
                detail.setOrderLogLayout(detail.footer, messages);
            }
        }
    }

    @Override
    public void showError(String s, String s1) {
        // Order-log failures are silent, since the log is only an extra section below the detail.
        if ((AppUtils.getAppPrefix(detail) + ApiConstants.orderLogListApi)
                .equals(s)) {
            return;
        }
        // The "Shipping" key turns the payload into a shipping detail screen instead of an error
        // report.
        if (s.equals("Shipping")) {
            Intent intent = new Intent(detail,
                    SC_ShippingDetail.class);
            intent.putExtra("jsonData", s1);
            intent.putExtra("社区参数bean", detail.infoBean);
            detail.startActivity(intent);
        } else {
            super.showError(s, s1);
            if (s.equals(AppUtils.getAppPrefix(detail)
                    + ApiConstants.integralExchangeApi)) {
                // The delay lets the base error display run first; the runnable then puts the
                // switch back to its pre-toggle state.
                detail.handler.postDelayed(
                        new PointSwitchResetAfterNext(
                                this), 1000L);
            }
        }
    }

    @Override
    public void showMessage(String s, String s1) {
        // As in showError, order-log messages are dropped, and a "Shipping" payload opens the
        // shipping detail screen.
        if ((AppUtils.getAppPrefix(detail) + ApiConstants.orderLogListApi)
                .equals(s)) {
            return;
        }
        if (s.equals("Shipping")) {
            Intent intent = new Intent(detail,
                    SC_ShippingDetail.class);
            intent.putExtra("jsonData", s1);
            intent.putExtra("社区参数bean", detail.infoBean);
            detail.startActivity(intent);
            return;
        } else {
            super.showMessage(s, s1);
            if (s.equals(AppUtils.getAppPrefix(detail)
                    + ApiConstants.integralExchangeApi)) {
                // After an integral-exchange message, the switch is reverted one second later.
                detail.handler.postDelayed(
                        new PointSwitchResetAfterRetry(
                                this), 1000L);
                return;
            } else {
                return;
            }
        }

    }
}
