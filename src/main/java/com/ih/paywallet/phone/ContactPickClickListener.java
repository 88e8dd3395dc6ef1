/*
 * Opens the contact picker from the main phone screen, tagging the request with code 4.
 */
package com.ih.paywallet.phone;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;

class ContactPickClickListener implements View.OnClickListener {

	private final PayPhone_MainAct mainAct;

	ContactPickClickListener(PayPhone_MainAct mainAct) {
		this.mainAct = mainAct;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.pickContact(mainAct, 4);
	}

}
