/*
 * Row click handler for the address list. It acts only when the activity was opened to pick an
 * address (isGet): it then returns the tapped address, plus any chosen agency, and closes the
 * screen.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

class AddressSelectListener implements View.OnClickListener {
    final SC_MailingAddressAct.AddressAdapter adapter;
    final int position;

    AddressSelectListener(SC_MailingAddressAct.AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Outside pick mode a tap does nothing.
        if (adapter.activity.isGet) {
            Intent intent = new Intent();
            intent.putExtra("infoBean", adapter.addresses.get(position));
            if (adapter.activity.selectedAgency != null)
                intent.putExtra("Agency", adapter.activity.selectedAgency);
            // Result code 1 marks an address pick, while the invoice screens in this package
            // return 2.
            adapter.activity.setResult(1, intent);
            adapter.activity.finish();
        }
    }
}
