/*
 * Click handler on ContactsBottomDialog's close button. It dismisses without calling
 * listener.onSelected, so no contact is reported.
 */
package com.ih.coffee.view;

import android.view.View;

/**
 * Closes the ContactsBottomDialog
 */

class ContactsCloseListener implements View.OnClickListener {
    final ContactsBottomDialog contactsDialog;

    ContactsCloseListener( ContactsBottomDialog contactsDialog ) {
        this.contactsDialog = contactsDialog;
    }

    @Override
    public void onClick( View view ) {
        contactsDialog.dismiss();
    }
}
