/*
 * Handles a tap on a ContactsBottomDialog grid cell: it reports the tapped bean's string resource
 * id through the dialog's listener, then dismisses the dialog.
 */
package com.ih.coffee.view;

import android.view.View;
import android.widget.AdapterView;

import com.ih.coffee.bean.ContactsTypeBean;

class ContactsItemClickListener implements AdapterView.OnItemClickListener {
    final ContactsBottomDialog contactsDialog;

    ContactsItemClickListener( ContactsBottomDialog contactsDialog ) {
        this.contactsDialog = contactsDialog;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position,
                             long id ) {
        // Position indexes contacts directly, which holds because ContactsAdapter builds one cell
        // per list entry in list order.
        ContactsTypeBean bean = contactsDialog.contacts.get( position );
        contactsDialog.listener.onSelected( bean.getType() );
        contactsDialog.dismiss();
    }
}
