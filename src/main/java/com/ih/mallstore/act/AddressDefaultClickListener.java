/*
 * Handles a tap on the default control of a mailing address row. Only a row whose is_default is
 * not "1" acts: it requests that address id through the activity's handler and records the row
 * position in nowindew.
 */
package com.ih.mallstore.act;

import android.view.View;

class AddressDefaultClickListener implements View.OnClickListener {

    final SC_MailingAddressAct.AddressAdapter owner;
    final int position;

    AddressDefaultClickListener(final SC_MailingAddressAct.AddressAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!this.owner.addresses.get(this.position).getIs_default().equals("1")) {  //非默认地址的切换
            this.owner.activity.mBaseHandler.requestAddress(this.owner.addresses.get(this.position).getId());
            this.owner.activity.nowindew = this.position;
        }
    }
}
