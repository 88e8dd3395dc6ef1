/*
 * From the repayment screen, opens the card charge screen with request code 8 and no extras.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

class CreditPayBackChargeListener implements View.OnClickListener{
	final MyWallet_CreditPayBack activity;
	
	CreditPayBackChargeListener(final MyWallet_CreditPayBack _activity){
		activity = _activity;

	}
	
	@Override
	public void onClick(final View v) {
		//调用押金转账界面
		final Intent mIntent = new Intent(activity, MyWallet_ChargeAct.class); //押金转账
		activity.startActivityForResult(mIntent, 8);
	}
}
