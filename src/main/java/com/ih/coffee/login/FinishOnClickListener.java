/*
 * Click handler that finishes the registration activity it reaches through the
 * RegisterCheckSmsCallback2 it was built with.
 */
package com.ih.coffee.login;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {

    final RegisterCheckSmsCallback2 owner;

    FinishOnClickListener(RegisterCheckSmsCallback2 callback) {
        this.owner = callback;
    }

    @Override
    public void onClick(View view) {
        this.owner.registerAct.finish();
    }
}
