/*
 * Confirm-button handler for the prompt shown by RegisterPageNavigator.onMessage; a click closes
 * the dialog currently held by DialogUtil and does nothing else.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class DialogDismissListener implements android.view.View.OnClickListener {

	final RegisterPageNavigator navigator;

	DialogDismissListener(RegisterPageNavigator registerpagenavigator) {
		super();
		navigator = registerpagenavigator;
	}

	@Override
	public void onClick(View view) {
		DialogUtil.dismissDialog();
	}
}
