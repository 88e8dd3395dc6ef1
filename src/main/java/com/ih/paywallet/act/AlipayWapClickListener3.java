/*
 * Alipay wap-mode click handler: sets alipay true so the reply takes the Alipay branch of
 * PayResponseCallback, then requests payment with mode "wap" and "smallpay".
 */
package com.ih.paywallet.act;

import android.view.View;

class AlipayWapClickListener3 implements View.OnClickListener{
	final Pay_SelectionDiningAct act;
	AlipayWapClickListener3(Pay_SelectionDiningAct act) {
		this.act=act;
	}
	public void onClick(View v) {
		act.alipay = true;
		act.goodshandler.payByChannel("wap",act.infoBean.getProduce_code(), act.infoBean.getCode(), "smallpay", "订单号：" + act.infoBean.getCode(), "test",
						act.prePay,"PO_ALIPAY");
	}
}
