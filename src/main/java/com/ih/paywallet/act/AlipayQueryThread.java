/*
 * Makes the same blocking Alipay PayTask call for the securitypay string that
 * ChargeSelectorCallback received, off the UI thread, and posts the returned result string to the
 * selector's mHandler as message what=1.
 */
package com.ih.paywallet.act;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayQueryThread extends Thread {
    final ChargeSelectorCallback callback;
    final String orderString;

    AlipayQueryThread(ChargeSelectorCallback callback, String orderString) {
        this.callback = callback;
        this.orderString = orderString;
    }

    @Override
    public void run() {
        String result = new PayTask(this.callback.selector).pay(this.orderString, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.callback.selector.mHandler.sendMessage(msg);
    }
}
