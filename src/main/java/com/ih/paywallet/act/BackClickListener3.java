/*
 * Back button handler: when a coupon is applied and a request was already sent, asks the server to
 * return the coupon; otherwise it finishes the activity at once.
 */
package com.ih.paywallet.act;

import android.view.View;

//点击返回按钮监听
	class BackClickListener3 implements View.OnClickListener{
	final Pay_SelectionDiningAct act;
	BackClickListener3(Pay_SelectionDiningAct act) {
	this.act=act;
	}
	public void onClick(View v) {
		if (act.useCoupon && act.sendRequest) {
			act.backhandler.returnCoupon(act.coupon.getCoupon_code(), act.infoBean.getCode());
		} else {
			act.finish();
		}
	}
}
