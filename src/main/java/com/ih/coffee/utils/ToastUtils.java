/*
 * Shows a Toast with the given message in one of two ways. The show methods display it at once.
 * The post methods send a runnable that calls them to a Handler, so code running off the UI thread
 * can raise the toast on the handler's thread.
 */
package com.ih.coffee.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtils {
    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    public static void postShortToast(Context context, String message, Handler handler) {
        handler.post(new ShowToastRunnable(context, message));
    }
    public static void postLongToast(Context context, String message, Handler handler) {
        handler.post(new ShowLongToastRunnable(context, message));
    }
}
