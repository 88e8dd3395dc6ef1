package com.ih.paywallet.handler;

import android.view.View;

/**
 * Closes the wrong-pay-password message so that the user can type the password again.
 */
class PayPwdErrorListener implements View.OnClickListener {
	final WalletHttpAsyncTask task;

	PayPwdErrorListener(WalletHttpAsyncTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View view) {
		task.dialog.dismiss();
	}
}
