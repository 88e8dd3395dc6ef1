/*
 * Confirm handler for the receipt dialog on the rejected-detail screen: it asks the goods handler
 * to confirm receipt of the shown order's code, then closes the dialog.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class ConfirmReceiptListener implements View.OnClickListener {
    final RejectedDetailClickListener parent;

    ConfirmReceiptListener(RejectedDetailClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.detail.mGoodsHandler.confirmReceipt(parent.detail.infoBean.getCode());
        DialogUtil.dismissDialog();
    }
}
