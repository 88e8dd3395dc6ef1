/*
 * Runnable that shows its stored message through ToastUtils.showLongToast when run, so the toast
 * can be posted to a Handler.
 */
package com.ih.coffee.utils;

import android.content.Context;

final class ShowLongToastRunnable implements Runnable {
    final Context context;
    final String message;

    ShowLongToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }


    @Override
    public void run() {
        ToastUtils.showLongToast(context, message);
    }
}
