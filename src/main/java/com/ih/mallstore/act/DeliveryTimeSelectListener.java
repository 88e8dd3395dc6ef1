/*
 * Applies a choice from the delivery time list dialog. The chosen index is stored in
 * delivSelection and the matching mCategoryList entry is shown in delivTime, so which must be a
 * valid index into that array.
 */
package com.ih.mallstore.act;

import android.content.DialogInterface;

class DeliveryTimeSelectListener implements DialogInterface.OnClickListener {

    final SC_MailingAddressAddAct.ButtonClickListener owner;

    DeliveryTimeSelectListener(final SC_MailingAddressAddAct.ButtonClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.delivSelection = which;
        this.owner.activity.delivTime.setText(this.owner.activity.mCategoryList[this.owner.activity.delivSelection]);
    }
}
