/*
 * Submits the current order for payment through the channel code bound at construction. It also
 * passes the activity's prePay value.
 */
package com.ih.paywallet.act;

import android.view.View;

class PayChannelClickListener implements View.OnClickListener {

	final String channel;
	final Pay_SelectionAct activity;

	PayChannelClickListener(Pay_SelectionAct activity, String channel) {
		this.activity = activity;
		this.channel = channel;
	}

	public void onClick(View v) {
		activity.goodshandler.payOrder(activity.infoBean.getProduce_code(), activity.infoBean.getCode(),
				activity.prePay, this.channel);
	}

}
