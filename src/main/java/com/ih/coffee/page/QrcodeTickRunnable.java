/*
 * Advances the QR code timer by one tick and shows it on the progress bar. When currentTime equals
 * MaxTime, the timer resets to 0 and setCode runs; with a MaxTime of 60, the 60th tick triggers
 * this.
 */
package com.ih.coffee.page;

class QrcodeTickRunnable implements Runnable {

    final QrcodeTickTask task;

    QrcodeTickRunnable(QrcodeTickTask task){
        this.task = task;
    }

    @Override
    public void run() {
        //更新界面
        task.qrcode.currentTime++;
        task.qrcode.progress.setProgress(task.qrcode.currentTime);
        if (task.qrcode.MaxTime == task.qrcode.currentTime) {
            task.qrcode.currentTime = 0;
            task.qrcode.setCode();
        }
    }
}
