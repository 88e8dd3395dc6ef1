/*
 * Holds an alert's context, title, message and button text, so that running it later calls
 * DialogUtils.showAlert with exactly those values.
 */
package com.ih.coffee.utils;

import android.content.Context;

/**
 * Shows DialogUtils' one-button alert when run.
 */
class AlertRunnable implements Runnable {
    final Context context;
    final String title;
    final String message;
    final String button;

    AlertRunnable(Context context, String title, String message, String button) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.button = button;
    }

    @Override
    public void run() {
        DialogUtils.showAlert(context, title, message, button);
    }
}
