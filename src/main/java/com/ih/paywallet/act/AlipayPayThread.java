/*
 * Runs an Alipay payment for an order string on a background thread, because PayTask.pay blocks
 * until the flow ends, then posts the raw result string to the charge-input activity's handler as
 * message what=1.
 */
package com.ih.paywallet.act;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayThread extends Thread {
    final MemberCard_ChargeInput input;
    final String orderString;

    AlipayPayThread(MemberCard_ChargeInput input, String orderString) {
        this.input = input;
        this.orderString = orderString;
    }

    @Override
    public void run() {
        String result = new PayTask(this.input).pay(this.orderString, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.input.handler.sendMessage(msg);
    }
}
