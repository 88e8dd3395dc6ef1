/*
 * Confirm handler for the dialog that OrderListHandler shows after a reminder is sent; its only
 * action is to close that dialog.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class DismissClickListener implements View.OnClickListener {
    final OrderListHandler parent;

    DismissClickListener(OrderListHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
