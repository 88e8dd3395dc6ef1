/*
 * Opens the address add screen in edit mode for one row, passing that row's address bean as the
 * "bean" extra. It starts the screen for a result with request code 0, so the list activity
 * handles the edit when it returns.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

class AddressEditClickListener implements View.OnClickListener {

    final SC_MailingAddressAct.AddressAdapter owner;
    final int position;

    AddressEditClickListener(final SC_MailingAddressAct.AddressAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.owner.activity, SC_MailingAddressAddAct.class);
        intent.putExtra("config", "edit");
        intent.putExtra("bean", this.owner.addresses.get(this.position));
        this.owner.activity.startActivityForResult(intent, 0);
    }
}
