/*
 * Confirm button for the reminder-sent dialog. It only closes the DialogUtil dialog and leaves the
 * order screen open.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class DialogDismissListener implements View.OnClickListener {
    final OrderDetailHandler owner;

    DialogDismissListener(OrderDetailHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
