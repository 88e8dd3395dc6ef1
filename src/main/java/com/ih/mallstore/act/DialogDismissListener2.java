/*
 * Closes the current DialogUtil dialog and does nothing else; it serves as the button handler of
 * the reminder-sent notice.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class DialogDismissListener2 implements View.OnClickListener {

    final OrderListResultHandler handler;

    DialogDismissListener2(OrderListResultHandler handler) {

        this.handler = handler;
    }

    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
