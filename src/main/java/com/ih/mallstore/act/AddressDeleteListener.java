/*
 * Click handler for the delete control on one address row. It stores the row's position in the
 * activity's indexDel, then asks the activity's handler to delete that address by its id.
 */
package com.ih.mallstore.act;

import android.view.View;

class AddressDeleteListener implements View.OnClickListener {
    final SC_MailingAddressAct.AddressAdapter adapter;
    final int position;

    AddressDeleteListener(SC_MailingAddressAct.AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.indexDel = position;
        adapter.activity.mBaseHandler.deleteAddress(adapter.addresses.get(position).getId());

    }
}
