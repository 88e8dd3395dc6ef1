/*
 * Confirm button of the receipt-confirmed dialog. It closes the dialog, then opens the app's main
 * activity if the order screen has a status extra, and otherwise finishes the order screen.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.util.DialogUtil;

class OrderConfirmClickListener implements View.OnClickListener {
    final OrderDetailHandler owner;

    OrderConfirmClickListener(OrderDetailHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        if (owner.order.intent.hasExtra("status")) {
			AppUtils.openMainActivity(owner.order);
        } else {
            owner.order.finish();
        }
    }
}
