/*
 * Static helpers that build and immediately show AlertDialogs from the given Context. Button and
 * item clicks go to the listeners passed in, and when a caller passes null the package's own
 * dismissing listeners fill in so the dialog still closes. List dialogs wrap the caller's listener
 * so the dialog closes after each pick, and postAlert defers the work to a Handler so an alert can
 * be requested from another thread.
 */
package com.ih.coffee.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

public class DialogUtils {

    /**
     * The single button calls cancel() rather than dismiss(), so the dialog ends as cancelled.
     */
    public static void showAlert(Context ctx, String title, String message, String button) {
        new AlertDialog.Builder(ctx)
                .setPositiveButton(button, new CancelOnClickListener())
                .setTitle(title)
                .setMessage(message)
                .create()
                .show();
    }

    /**
     * Only posts an AlertRunnable built from the same arguments; the dialog is created on whatever
     * thread the handler runs.
     */
    public static void postAlert(Context ctx, String title, String message, String button, Handler handler) {
        handler.post(new AlertRunnable(ctx, title, message, button));
    }

    public static void showConfirmDialog(Context context, String title, String message,String confirm, DialogInterface.OnClickListener confirmAction,
                                         String cancel, DialogInterface.OnClickListener cancelAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(confirm, confirmAction == null ? new DismissOnClickListener() : confirmAction);
        builder.setNegativeButton(cancel, cancelAction == null ? new DismissNegativeListener() : cancelAction);

        builder.create().show();
    }
    public static void showConfirmDialogNoCancel(Context context, String title, String message,String confirm, DialogInterface.OnClickListener confirmAction,
                                                 String cancel, DialogInterface.OnClickListener cancelAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // Not cancelable, so back presses and outside touches are ignored and only the two buttons
        // close it.
        builder.setCancelable(false);
        builder.setPositiveButton(confirm, confirmAction == null ? new DismissPositiveListener(): confirmAction);
        builder.setNegativeButton(cancel, cancelAction == null ? new DismissNegativeOnClickListener() : cancelAction);
        builder.create().show();
    }
    public static void showSingleChoiceDialog(Context context, String title, boolean cancelable, String[] menus, DialogInterface.OnClickListener onClickListener) {
        // The -1 leaves no item checked at first; the wrapping listener passes the picked index to
        // the caller and then dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setSingleChoiceItems(menus, -1, new SingleChoiceClickListener(onClickListener))
                .create()
                .show();
    }

    public static void showItemsDialog(Context context, String title, boolean cancelable, String[] menus, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setItems(menus, new ItemClickListener(onClickListener))
                .create()
                .show();
    }
}
