package com.ih.paywallet.act;

import android.view.View;

class BankPayClickListener implements View.OnClickListener {

	final BankPay activity;

	BankPayClickListener(BankPay activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each click asks for a new one-time code for payment_sn.
		activity.mHandler.resendOtp(activity.payment_sn);
	}

}
