/*
 * submitRepayment receives the "Amount" extra that the repayment screen was opened with, plus the
 * amount fixed when this listener was built.
 */
package com.ih.paywallet.act;

import android.view.View;

//调用银行充值的API
class CreditPayBackClickListener implements View.OnClickListener{
	final MyWallet_CreditPayBack activity;
	final String amount;
	CreditPayBackClickListener(final MyWallet_CreditPayBack _activity,final String _amount){
		activity = _activity;
		amount = _amount;
	}
	@Override
	public void onClick(final View v) {
		activity.mHandler.submitRepayment(activity.getIntent().getStringExtra("Amount"), amount);
	}
}
