/*
 * Cancel button of the charge screen: it closes the shared dialog, returns result code 8 to the
 * screen that started it, and finishes.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class ChargeCancelListener implements View.OnClickListener{
	final MyWallet_ChargeAct activity;
	ChargeCancelListener(final MyWallet_ChargeAct _activity){
		activity = _activity;
	}
	@Override
	public void onClick(final View v) {
		DialogUtil.dismissDialog();
		activity.setResult(8);
		activity.finish();
	}
}
