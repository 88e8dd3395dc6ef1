/*
 * TimerTask that runs on the Timer's own thread and posts each tick to qrcode.handler, so the view
 * changes run on the handler's thread.
 */
package com.ih.coffee.page;

import java.util.TimerTask;

class QrcodeTickTask extends TimerTask {

    final Coffee_MemberQrcode qrcode;

    QrcodeTickTask(Coffee_MemberQrcode memberQrcode){
        qrcode = memberQrcode;
    }

    @Override
    public void run() {
        qrcode.handler.post(new QrcodeTickRunnable(this));
    }
}
