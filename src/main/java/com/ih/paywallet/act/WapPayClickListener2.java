/*
 * Starts a wap payment on click through the bound channel code, also sending the host IP from
 * Pay_SelectionCBS.GetHostIp and the smallpay argument.
 */
package com.ih.paywallet.act;

import android.view.View;

class WapPayClickListener2 implements View.OnClickListener {

    final Pay_SelectionCBS activity;
    final String payChannel;

    WapPayClickListener2(Pay_SelectionCBS activity, String payChannel) {
        this.activity = activity;
        this.payChannel = payChannel;
    }

    @Override
    public void onClick(View v) {
        activity.goodshandler.payWithChannelCode("wap", activity.infoBean.getProduce_code(), activity.infoBean.getCode(), payChannel, Pay_SelectionCBS.GetHostIp(), "smallpay");
    }
}
