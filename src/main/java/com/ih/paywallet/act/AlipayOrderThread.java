/*
 * Runs one Alipay payment off the UI thread and hands the SDK's result string to the charge
 * screen's handler. The caller builds it with the callback owner and an order string, then starts
 * it, and the order string reaches the SDK unchanged.
 */
package com.ih.paywallet.act;

import android.os.Message;

/**
 * 在后台线程调用支付宝 SDK 完成支付，
 * 并把支付结果通过 Handler 发回界面。
 */
class AlipayOrderThread extends Thread {
	final BankChargeCallback owner;
	final String orderInfo;
	
	AlipayOrderThread(final BankChargeCallback _owner, final String _orderInfo){
		owner = _owner;
		orderInfo = _orderInfo;
	}
	@Override
	public void run() {
		String result = null;
		// 获取完整的支付信息字符串 
		String fullOrderInfo = orderInfo;

		String signedStr = fullOrderInfo ;
		// 构造支付宝支付对象
		com.alipay.sdk.app.PayTask alipay =  new com.alipay.sdk.app.PayTask(

				owner.charge);
		// 调用支付接口，获取支付结果
		result = alipay.pay(signedStr, true);
		// what = 1 marks this message as the payment result for mHandler, and obj carries the raw
		// string returned by pay.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		owner.charge.mHandler.sendMessage(msg);
	}

}
