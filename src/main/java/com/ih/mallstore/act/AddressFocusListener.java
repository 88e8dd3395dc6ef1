/*
 * Attaches to the address entry activity as a focus change listener, and takes no action when
 * focus is gained or lost.
 */
package com.ih.mallstore.act;

import android.view.View;

class AddressFocusListener implements View.OnFocusChangeListener {

    final SC_MailingAddressAddAct addressAct;

    AddressFocusListener(final SC_MailingAddressAddAct addressAct) {

        this.addressAct = addressAct;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }
}
