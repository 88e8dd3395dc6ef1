/*
 * Starts a WeChat unified payment for the current order on channel PO_WXPAY. It first marks WeChat
 * as the pending pay type, so the pay-submit reply is passed to the WeChat SDK.
 */
package com.ih.paywallet.act;

import android.view.View;

class WeChatPayClickListener implements View.OnClickListener {

	final Pay_SelectionAct activity;

	WeChatPayClickListener(Pay_SelectionAct activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.payTypeInt = activity.WeChat;
		activity.goodshandler.payByChannel("unified_pay", activity.infoBean
				.getProduce_code(), activity.infoBean.getCode(),
				"", "订单号：" + activity.infoBean.getCode(), "test",
				activity.prePay, "PO_WXPAY");
	}

}
