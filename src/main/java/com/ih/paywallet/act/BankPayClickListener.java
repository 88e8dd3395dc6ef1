package com.ih.paywallet.act;

import android.view.View;

class BankPayClickListener implements View.OnClickListener {

	final BankPay activity;

	BankPayClickListener(BankPay activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each click queries the payment by payment_sn.
		activity.mHandler.queryPaymentStatus(activity.payment_sn);
	}

}
