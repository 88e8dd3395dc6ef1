/*
 * Selects a payment channel on the dining screen. It stores the channel first, so the amount
 * recalculation that follows uses the new channel.
 */
package com.ih.paywallet.act;

import android.view.View;

class PayChannelClickListener2 implements View.OnClickListener {

    final Pay_SelectionDiningAct activity;
    final String payChannel;

    PayChannelClickListener2(Pay_SelectionDiningAct activity, String payChannel) {
        this.activity = activity;
        this.payChannel = payChannel;
    }

    @Override
    public void onClick(View v) {
        activity.payChannel = payChannel;
        activity.calculateAmount();
    }
}
