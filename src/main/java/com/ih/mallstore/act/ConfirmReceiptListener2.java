/*
 * Runs when the user accepts the confirm-receipt prompt. It sends receipt confirmation for the
 * code in the activity's orderinfo through the goods handler, then closes the prompt.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class ConfirmReceiptListener2 implements View.OnClickListener {

    final OrderButtonClickListener2 parent;

    ConfirmReceiptListener2(OrderButtonClickListener2 parent) {

        this.parent = parent;
    }

    public void onClick(View v) {
        this.parent.owner.activity.mGoodsHandler.confirmReceipt(this.parent.owner.activity.orderinfo.getCode());
        DialogUtil.dismissDialog();
    }
}
