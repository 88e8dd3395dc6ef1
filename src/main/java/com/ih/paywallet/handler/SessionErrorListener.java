package com.ih.paywallet.handler;

import android.view.View;

/**
 * Closes the message and leaves the screen whose request the server refused.
 */
class SessionErrorListener implements View.OnClickListener {
	final WalletHttpAsyncTask task;

	SessionErrorListener(WalletHttpAsyncTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View view) {
		task.dialog.dismiss();
		task.mContext.finish();
	}
}
