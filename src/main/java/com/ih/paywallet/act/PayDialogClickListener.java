/*
 * Confirm handler of the order status dialog. It dismisses the shared dialog and then closes the
 * payment selection activity that owns the callback.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

class PayDialogClickListener implements View.OnClickListener {
    final PaySelectionCallback outer;

    PayDialogClickListener(PaySelectionCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        CommonUtils.finishActivity(outer.activity);
    }
}
