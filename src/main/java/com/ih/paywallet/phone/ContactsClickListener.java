package com.ih.paywallet.phone;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;

/**
 * Starts contact picking from the number edit screen, whose result handler takes request 0.
 */
class ContactsClickListener implements View.OnClickListener {

	private final PayPhone_EditAct editAct;

	ContactsClickListener(PayPhone_EditAct editAct) {
		this.editAct = editAct;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.pickContact(editAct, 0);
	}

}
