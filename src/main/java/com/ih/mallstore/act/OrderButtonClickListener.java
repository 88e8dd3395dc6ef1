/*
 * Click handler for the two action buttons on the order detail screen; each button's action
 * depends on the order status. Button 1 asks to cancel for status 10 or 11, and otherwise queries
 * shipping. Button 2 pays, confirms receipt, sends a reminder or offers deletion. The dialogs it
 * opens get child listeners that reach the order through this object.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

import com.ih.impl.config.ClassNameResolver;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.view.ConfirmDialog;

class OrderButtonClickListener implements View.OnClickListener {
    final SC_HarvestOrdersDetailAct order;

    OrderButtonClickListener(SC_HarvestOrdersDetailAct order) {
        this.order = order;
    }

    @Override
    public void onClick(View v) {

        int vID = v.getId();

        if (vID == R.id.order_btn1) {
            // For any status other than 10 or 11, button 1 looks up express tracking by the
            // shipping form code and the shipping code.
            if (order.infoBean.getStatus().equals("10") ||
                    order.infoBean.getStatus().equals("11")) {
                order.dialog = new ConfirmDialog(order,
                        R.layout.confirm_dialog, 0, "提示", "是否确认取消该订单",
                        new CancelDialogClickListener(this));
                order.dialog.show();
            } else {
                order.mGoodsHandler.queryExpress
                        (order.infoBean.getShipping_form_code(), order.infoBean.getShipping_code());

            }
        } else if (vID == R.id.order_btn2) {
            if (order.infoBean.getStatus().equals("10") ||
                    order.infoBean.getStatus().equals("11")) {
                try {
                    // Before it leaves for payment, the HomePage preference records which main
                    // screen to return to, chosen by the center extra.
                    if (order.getIntent().getBooleanExtra("center", false)) {
                        PrefsUtil.putString(order, "HomePage", "com.ih.cbswallet.act.AppMainForGroupAct");
                    } else {
                        PrefsUtil.putString(order, "HomePage", "com.ih.mallstore.act.SGoods_MainAct");
                    }

                    // The payment activity is loaded by class name at run time. If the class is
                    // missing, the stack trace is printed and nothing opens.
                    Class c = order.getClassLoader().loadClass(ClassNameResolver.getPayClassName(order));
                    Intent intent = new Intent(order, c);
                    String productCode = order.infoBean.getProduct_code();
                    intent.putExtra("Produce_code", productCode);
                    intent.putExtra("Amount", order.infoBean.getAmount());
                    intent.putExtra("Order", order.infoBean.getCode());
                    intent.putExtra("fromMall", true);
                    // payTypes is added only for product codes 1023 and 1032, and only when the
                    // order carries pay types.
                    if ((productCode.equals("1023") || productCode.equals("1032")) && order.infoBean.getPayTypes() != null)
                        intent.putExtra("payTypes", order.infoBean.getPayTypes());
                    order.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (order.infoBean.getStatus().equals("30")) {
                DialogUtil
                        .showConfirmDialog(order, "提示", "是否要确认收货？",
                                new ReceiveConfirmClickListener(this));
            } else if (order.infoBean.getStatus().equals("20")) {
                order.mGoodsHandler.remindOrder(order.infoBean.getCode());
            } else {
                DialogUtil.showConfirmDialog(order, "提示", "是否要删除订单？",
                        new DeleteConfirmClickListener(this));
            }
        }

    }
}
