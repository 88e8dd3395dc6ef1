/*
 * Starts an Alipay payment in the "secured" mode for the current order. It first marks Alipay as
 * the pending pay type, so that the pay-submit reply is handled by the Alipay branch of the HTTP
 * callback.
 */
package com.ih.paywallet.act;

import android.view.View;

class AlipaySecureClickListener implements View.OnClickListener {

	final Pay_SelectionAct activity;

	AlipaySecureClickListener(Pay_SelectionAct activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.payTypeInt = activity.Alipay;
		activity.goodshandler.payByChannel("secured", activity.infoBean
				.getProduce_code(), activity.infoBean.getCode(),
				"", "订单号：" + activity.infoBean.getCode(), "test",
				activity.prePay, "PO_ALIPAY");

	}

}
