/*
 * Click handler for the Alipay button: sets the activity's alipay flag so the pay reply is routed
 * to the Alipay branch, then requests a "secured" payment on channel PO_ALIPAY.
 */
package com.ih.paywallet.act;

import android.view.View;

class AlipayClickListener implements View.OnClickListener{
	
	final Pay_SelectionDiningAct act;
	AlipayClickListener(Pay_SelectionDiningAct act) {
		this.act=act;
	}
	public void onClick(View v) {
		act.alipay = true;
		act.goodshandler.payByChannel("secured",act.infoBean.getProduce_code(), act.infoBean.getCode(), "", "订单号：" + act.infoBean.getCode(), "test", act.prePay,"PO_ALIPAY");
	}
}
