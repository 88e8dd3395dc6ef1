/*
 * Starts a secured-mode payment over the PO_ALIPAY channel for the activity's current order when
 * the bound view is clicked.
 */
package com.ih.paywallet.act;

import android.view.View;

class AlipayPayClickListener implements View.OnClickListener {

    final Pay_SelectionCBS activity;

    AlipayPayClickListener(Pay_SelectionCBS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The order code is sent twice: once as the order code and once inside the description,
        // after the Chinese label for order number.
        activity.goodshandler.payByChannel("secured", activity.infoBean.getProduce_code(), activity.infoBean.getCode(), "", "订单号：" + activity.infoBean.getCode(), "test",
                activity.prePay, "PO_ALIPAY");
    }
}
