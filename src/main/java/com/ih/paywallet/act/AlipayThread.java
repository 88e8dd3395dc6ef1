/*
 * Runs the blocking Alipay SDK pay call off the UI thread with the pay string from the server. It
 * then posts the raw result string to the activity's handler as a message with what set to 1.
 */
package com.ih.paywallet.act;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayThread extends Thread 
{

	final PaySelectionHttpCallback outer;
	final String payInfo;

	AlipayThread(PaySelectionHttpCallback outer, String payInfo) {
		this.outer = outer;
		this.payInfo = payInfo;
	}

	public void run() {

		PayTask alipay = new PayTask(this.outer.activity);
		// 调用支付接口
		String result = alipay.pay(this.payInfo, true);

		// the activity's handler processes the pay result
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		this.outer.activity.mHandler.sendMessage(msg);
	}

}
