/*
 * Confirm handler for the prompt from RegisterPageNavigator.onRefresh: it opens the
 * payment-password page with a password required, then dismisses the dialog.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class RetryClickListener implements android.view.View.OnClickListener {

	final RegisterPageNavigator navigator;

	RetryClickListener(RegisterPageNavigator registerpagenavigator) {
		super();
		navigator = registerpagenavigator;
	}

	public void onClick(View view) {
		navigator.activity.mCallBack.onPayPasswordResult(true);
		DialogUtil.dismissDialog();
	}
}
