/*
 * Submits a "wap" payment for the current order through the bound channel. It passes the device's
 * host IP from Pay_SelectionAct.GetHostIp and the value "smallpay".
 */
package com.ih.paywallet.act;

import android.view.View;

class WapPayIpClickListener implements View.OnClickListener {

	final String channel;
	final Pay_SelectionAct activity;

	WapPayIpClickListener(Pay_SelectionAct activity, String channel) {
		this.activity = activity;
		this.channel = channel;
	}

	public void onClick(View v) {

		activity.goodshandler.payWithChannelCode("wap", activity.infoBean
				.getProduce_code(), activity.infoBean.getCode(),
				channel, Pay_SelectionAct.GetHostIp(),
				"smallpay");
	}

}
