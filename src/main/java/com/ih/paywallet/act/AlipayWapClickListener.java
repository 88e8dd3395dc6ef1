/*
 * Starts an Alipay payment in "wap" mode for the current order and marks Alipay as the pending pay
 * type. It passes "smallpay" where the secured variant passes an empty string.
 */
package com.ih.paywallet.act;

import android.view.View;

class AlipayWapClickListener implements View.OnClickListener {

	final Pay_SelectionAct activity;

	AlipayWapClickListener(Pay_SelectionAct activity) {
		this.activity = activity;
	}

	public void onClick(View v) {

		activity.payTypeInt = activity.Alipay;
		activity.goodshandler.payByChannel("wap", activity.infoBean
				.getProduce_code(), activity.infoBean.getCode(),
				"smallpay", "订单号：" + activity.infoBean.getCode(), "test",
				activity.prePay, "PO_ALIPAY");
	}

}
