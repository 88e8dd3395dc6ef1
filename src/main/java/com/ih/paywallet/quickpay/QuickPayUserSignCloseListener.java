/*
 * Closes the signing screen by finishing its activity, used by the wallet-not-opened dialog.
 */
package com.ih.paywallet.quickpay;

import android.view.View;

class QuickPayUserSignCloseListener implements View.OnClickListener {
    final QuickPayUserSign activity;

    QuickPayUserSignCloseListener(QuickPayUserSign quickPayUserSign) {
        this.activity = quickPayUserSign;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
