/*
 * Starts a WeChat unified payment for the current order on click.
 */
package com.ih.paywallet.act;

import android.view.View;

class WechatPayClickListener implements View.OnClickListener {

    final Pay_SelectionCBS activity;

    WechatPayClickListener(Pay_SelectionCBS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // alipay is cleared first so that PaySelectionCallback handles the BOSS_PAY_SUBMIT
        // response as a WeChat payment.
        activity.alipay = false;
        activity.goodshandler.payByChannel("unified_pay", activity.infoBean.getProduce_code(), activity.infoBean.getCode(), "", "订单号：" + activity.infoBean.getCode(), "test", activity.prePay,
                "PO_WXPAY");
    }
}
