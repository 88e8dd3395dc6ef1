/*
 * Click handler for the two action buttons of the order detail screen, choosing the action from
 * the order's status string. With status 10 or 11, the first button asks to cancel the order and
 * the second launches the payment activity resolved at run time. With any other status, the first
 * queries express tracking and the second confirms receipt (30), sends a reminder (20) or offers
 * deletion. Confirmations go through dialogs whose listeners read detail back from this object.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Intent;
import android.view.View;

import com.ih.impl.config.ClassNameResolver;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.view.PromptDialog;

class RejectedDetailClickListener implements View.OnClickListener {
    final SC_GoodsRejectedDetail detail;

    RejectedDetailClickListener(SC_GoodsRejectedDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.order_btn1) {
            // infoBean and its status must be non-null, since equals is called on the status.
            if (!detail.infoBean.getStatus().equals("10") && !detail.infoBean.getStatus().equals("11")) {
                detail.mGoodsHandler.queryExpress(detail.infoBean.getShipping_form_code(), detail.infoBean.getShipping_code());
            } else {
                // The dialog is stored in detail.dialog so RejectedDetailDialogListener can
                // dismiss it.
                detail.dialog = new PromptDialog(detail, R.style.dialog_theme, 0, "提示",
                        "是否确认取消该订单", new RejectedDetailDialogListener(this));
                detail.dialog.show();
            }
        } else if (id == R.id.order_btn2) {
            if (!detail.infoBean.getStatus().equals("10") && !detail.infoBean.getStatus().equals("11")) {
                if (detail.infoBean.getStatus().equals("30")) {
                    DialogUtil.showConfirmDialog(detail, "提示", "是否要确认收货？", new ConfirmReceiptListener(this));
                } else if (detail.infoBean.getStatus().equals("20")) {
                    detail.mGoodsHandler.remindOrder(detail.infoBean.getCode());
                } else {
                    DialogUtil.showConfirmDialog(detail, "提示", "是否要删除订单？", new DeleteOrderListener(this));
                }
            } else {
                // The HomePage preference is set to one of two class names, chosen by the center
                // extra, before the payment screen opens.
                if (detail.getIntent().getBooleanExtra("center", false)) {
                    PrefsUtil.putString(detail, "HomePage", "com.ih.cbswallet.act.AppMainForGroupAct");
                } else {
                    PrefsUtil.putString(detail, "HomePage", "com.ih.mallstore.act.SGoods_MainAct");
                }
                try {
                    // The payment class name comes from ClassNameResolver and is loaded by name;
                    // if it cannot be found, only a stack trace is printed and no screen opens.
                    Class payClass = detail.getClassLoader().loadClass(ClassNameResolver.getPayClassName(detail));
                    Intent intent = new Intent(detail, payClass);
                    String product_code = detail.infoBean.getProduct_code();
                    intent.putExtra("Produce_code", product_code);
                    intent.putExtra("Amount", detail.infoBean.getAmount());
                    intent.putExtra("Order", detail.infoBean.getCode());
                    intent.putExtra("fromMall", true);
                    // payTypes is attached only for product codes 1023 and 1032, and only when the
                    // order has pay types.
                    if((product_code.equals("1023") ||product_code.equals("1032")) && detail.infoBean.getPayTypes() != null){
                        intent.putExtra("payTypes", detail.infoBean.getPayTypes());
                    }
                    detail.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
