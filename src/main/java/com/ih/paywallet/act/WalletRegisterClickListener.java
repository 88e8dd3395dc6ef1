/*
 * Confirm handler of the open-wallet prompt. It loads the registration activity by name through
 * the class loader, starts it, and then dismisses the prompt.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

class WalletRegisterClickListener implements View.OnClickListener {
    final PayCardCheckClickListener2 outer;

    WalletRegisterClickListener(PayCardCheckClickListener2 callback) {
        this.outer = callback;
    }

    @Override
    public void onClick(View v) {
        try {
            // Loading by name needs no compile-time reference to the class; if the class is
            // absent, the stack trace is printed and no screen starts.
            Class<?> toActivity = outer.activity.getClassLoader().loadClass(
                    "com.ih.cbs.wallet.CBSWalletRegister");
            Intent intent = new Intent(outer.activity,
                    toActivity);
            outer.activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // The prompt is dismissed even when loading the class fails.
        outer.activity.vdialog.dismiss();
    }
}
