/*
 * Confirm handler for the application-submitted dialog; it opens the main activity through
 * AppUtils.openMainActivity from the edit screen.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.util.AppUtils;

class RejectedEditConfirmListener implements View.OnClickListener {
    final RejectedEditHandler parent;

    RejectedEditConfirmListener(RejectedEditHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openMainActivity(parent.edit);
    }
}
