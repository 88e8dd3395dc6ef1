/*
 * WeChat pay click handler: clears the alipay flag so PayResponseCallback takes the WeChat branch,
 * then requests a "unified_pay" payment on channel PO_WXPAY.
 */
package com.ih.paywallet.act;

import android.view.View;

class WxPayClickListener implements View.OnClickListener{
final Pay_SelectionDiningAct act;
	WxPayClickListener(Pay_SelectionDiningAct act) {
		this.act=act;
	}
	public void onClick(View v) {
		act.alipay = false;
		act.goodshandler.payByChannel("unified_pay",act.infoBean.getProduce_code(), act.infoBean.getCode(), "", "订单号：" + act.infoBean.getCode(), "test", act.prePay,"PO_WXPAY");
	}
}
