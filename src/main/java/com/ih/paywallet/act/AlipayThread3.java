/*
 * Background thread that runs the Alipay PayTask with the server-issued order string tn and posts
 * the result string to the activity's mHandler as message what 1.
 */
package com.ih.paywallet.act;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayThread3 extends Thread {
	final PayResponseCallback f;
	final String tn;

	AlipayThread3(PayResponseCallback f, String tn) {
		this.f = f;
		this.tn = tn;
	}

	public void run() {
		PayTask alipay = new PayTask(f.act);
		String result = alipay.pay(tn, true);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		f.act.mHandler.sendMessage(msg);
	}
}
