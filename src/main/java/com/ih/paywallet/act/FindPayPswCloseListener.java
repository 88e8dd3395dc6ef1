/*
 * Click listener whose only action is dismissing the current DialogUtil dialog; it does not finish
 * the find-pay-password screen.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class FindPayPswCloseListener implements View.OnClickListener {
    final Center_findPayPsw psw;

    FindPayPswCloseListener(Center_findPayPsw psw) {
        this.psw = psw;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.dismissDialog();
    }
}
