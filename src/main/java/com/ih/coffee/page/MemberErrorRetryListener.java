/*
 * Button handler for the dialog shown on error code -232000: closes the dialog, then requests the
 * user's card list.
 */
package com.ih.coffee.page;

import android.view.View;

class MemberErrorRetryListener implements View.OnClickListener {
    final MemberRequestCallback outer;

    MemberErrorRetryListener(MemberRequestCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.activity.dialog.dismiss();
        outer.activity.mHandler.getUserList();
    }
}
