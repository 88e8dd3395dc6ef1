package com.ih.mallstore.act;

import android.view.View;

/**
 * Keeps the form activity but does nothing when focus changes.
 */
class AddressFocusListener implements View.OnFocusChangeListener {

    final SC_MailingAddressAddAct addressAct;

    AddressFocusListener(final SC_MailingAddressAddAct paramSC_MailingAddressAddAct) {

        this.addressAct = paramSC_MailingAddressAddAct;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }
}
