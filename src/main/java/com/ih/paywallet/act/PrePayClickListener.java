/*
 * On click, pays the current order through the bound channel, passing the product code, the order
 * code and the activity's prePay value as read at click time.
 */
package com.ih.paywallet.act;

import android.view.View;

class PrePayClickListener implements View.OnClickListener {

    final Pay_SelectionCBS activity;
    final String payChannel;

    PrePayClickListener(Pay_SelectionCBS activity, String payChannel) {
        this.activity = activity;
        this.payChannel = payChannel;
    }

    @Override
    public void onClick(View v) {
        activity.goodshandler.payOrder(activity.infoBean.getProduce_code(),
                activity.infoBean.getCode(),
                activity.prePay, payChannel);
    }
}
