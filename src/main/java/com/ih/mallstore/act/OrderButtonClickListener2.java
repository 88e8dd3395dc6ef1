/*
 * Dispatches clicks on the left and right buttons of an order row by button id and order status.
 * The clicked view's tag carries the order, which is stored in the activity's orderinfo for the
 * dialog listeners and result handler to read later. The left button either asks to cancel or
 * queries shipping. The right button pays, confirms receipt, sends a reminder or deletes,
 * depending on the status code.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Intent;
import android.view.View;

import com.ih.impl.config.ClassNameResolver;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.bean.OrderInfoBean;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.view.ConfirmDialog;

class OrderButtonClickListener2 implements View.OnClickListener {

    final SC_PayMentOrdersAct.OrderAdapter owner;

    OrderButtonClickListener2(final SC_PayMentOrdersAct.OrderAdapter owner) {

        this.owner = owner;
    }

    public void onClick(View v) {
        int id = v.getId();
        // This must run before any branch, because CancelOrderDialogListener,
        // ConfirmReceiptListener2, DeleteOrderListener2 and the shipping result all read orderinfo
        // rather than the view.
        this.owner.activity.orderinfo = ((OrderInfoBean) v.getTag());
        if (id == R.id.order_left_button) {
            // Status 10 or 11 opens the cancel confirm dialog. Every other status queries delivery
            // tracking with the order's shipping form code and shipping code.
            if ((this.owner.activity.orderinfo.getStatus().equals("10")) || (this.owner.activity.orderinfo.getStatus().equals("11"))) {
                this.owner.activity.dialog = new ConfirmDialog(this.owner.activity, R.layout.confirm_dialog, 0, "提示", "是否确认取消该订单", new CancelOrderDialogListener(this));
                this.owner.activity.dialog.show();
            } else {
                this.owner.activity.mGoodsHandler.queryExpress(this.owner.activity.orderinfo.getShipping_form_code(), this.owner.activity.orderinfo.getShipping_code());
            }
        } else if (id == R.id.order_right_button) {
            if ((this.owner.activity.orderinfo.getStatus().equals("10")) || (this.owner.activity.orderinfo.getStatus().equals("11"))) {
                try {
                    // Before payment starts, the launching intent's center extra picks which of
                    // two class names is stored as HomePage.
                    if (this.owner.activity.getIntent().getBooleanExtra("center", false)) {
                        PrefsUtil.putString(this.owner.activity, "HomePage", "com.ih.cbswallet.act.AppMainForGroupAct");
                    } else {
                        PrefsUtil.putString(this.owner.activity, "HomePage", "com.ih.mallstore.act.SGoods_MainAct");
                    }
                    // The pay screen class name comes from ClassNameResolver and is loaded by
                    // reflection. If the class is not found, the stack trace is printed and no
                    // screen opens.
                    Class payClass = this.owner.activity.getClassLoader().loadClass(ClassNameResolver.getPayClassName(this.owner.activity));
                    Intent intent = new Intent(this.owner.activity, payClass);
                    String productCode = this.owner.activity.orderinfo.getProduct_code();
                    intent.putExtra("Produce_code", productCode);
                    intent.putExtra("Amount", this.owner.activity.orderinfo.getAmount());
                    intent.putExtra("Order", this.owner.activity.orderinfo.getCode());
                    intent.putExtra("fromMall", true);
                    // Only product codes 1023 and 1032 forward payTypes, and only when the order
                    // carries them.
                    if (productCode.equals("1023") || productCode.equals("1032")) {
                        if (this.owner.activity.orderinfo.getPayTypes() != null) {
                            intent.putExtra("payTypes", this.owner.activity.orderinfo.getPayTypes());
                        }
                    }
                    this.owner.activity.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (this.owner.activity.orderinfo.getStatus().equals("30")) {
                DialogUtil.showConfirmDialog(this.owner.activity, "提示", "是否要确认收货？", new ConfirmReceiptListener2(this));
            } else if (this.owner.activity.orderinfo.getStatus().equals("20")) {
                this.owner.activity.mGoodsHandler.remindOrder(this.owner.activity.orderinfo.getCode());
            } else {
                DialogUtil.showConfirmDialog(this.owner.activity, "提示", "是否要删除订单？", new DeleteOrderListener2(this));
            }
        }
    }
}
