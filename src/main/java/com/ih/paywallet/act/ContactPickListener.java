/*
 * Handles a choice from the contact list: stores items[which] as the phone, closes the alert, then
 * fills that number in as the contact.
 */
package com.ih.paywallet.act;

import android.content.DialogInterface;

class ContactPickListener implements DialogInterface.OnClickListener {
	
	final Pay_ByOtherPhone activity;
	
	ContactPickListener(Pay_ByOtherPhone activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.phone = activity.items[which].toString();
		activity.alert.dismiss();
		activity.setContact(activity.phone);

	}

}
