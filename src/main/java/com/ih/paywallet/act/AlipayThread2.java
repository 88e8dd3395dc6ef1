/*
 * Runs an Alipay SDK payment on a background thread and posts the raw result string to the
 * selection activity's handler.
 */
package com.ih.paywallet.act;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayThread2 extends Thread {
    final PaySelectionCallback outer;
    final String orderString;

    AlipayThread2(PaySelectionCallback callback, String orderString) {
        this.outer = callback;
        this.orderString = orderString;
    }

    public void run() {
        PayTask alipay = new PayTask(outer.activity);
        // PayTask.pay is synchronous, so calling it here keeps the wait off the UI thread.
        String result = alipay.pay(orderString, true);
        Message msg = new Message();
        // The handler must match what = 1 to recognise this result.
        msg.what = 1;
        msg.obj = result;
        outer.activity.mHandler.sendMessage(msg);
    }
}
