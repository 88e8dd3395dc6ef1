/*
 * Starts a wap-mode payment over PO_ALIPAY for the current order on click; it differs from the
 * secured listener only in mode and the smallpay argument.
 */
package com.ih.paywallet.act;

import android.view.View;

class AlipayWapClickListener2 implements View.OnClickListener {

    final Pay_SelectionCBS activity;

    AlipayWapClickListener2(Pay_SelectionCBS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goodshandler.payByChannel("wap", activity.infoBean.getProduce_code(), activity.infoBean.getCode(), "smallpay", "订单号：" + activity.infoBean.getCode(), "test",
                activity.prePay, "PO_ALIPAY");
    }
}
