/*
 * From the repayment screen, opens the charge screen in "alipay_c" mode, the "secured" Alipay
 * route, with request code 8.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

class CreditPayBackAlipayCListener implements View.OnClickListener{
	final MyWallet_CreditPayBack activity;
	CreditPayBackAlipayCListener(final MyWallet_CreditPayBack _activity){
		activity = _activity;
	}
	@Override
	public void onClick(final View v) {
		final Intent mIntent = new Intent(activity, MyWallet_BankCharge.class);
		mIntent.putExtra("pay_type", "alipay_c");
		activity.startActivityForResult(mIntent, 8);
	}
}
