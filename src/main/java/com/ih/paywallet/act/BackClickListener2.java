/*
 * Gives a view the same effect as the system back button on the payment selection screen.
 */
package com.ih.paywallet.act;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

    final Pay_SelectionCBS activity;

    BackClickListener2(Pay_SelectionCBS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
