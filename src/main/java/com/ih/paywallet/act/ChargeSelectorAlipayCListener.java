/*
 * Opens the charge screen in "alipay_c" mode, which its confirm handler turns into a "secured"
 * Alipay payment. Request code 8 matches the selector's other entries.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

class ChargeSelectorAlipayCListener implements View.OnClickListener{
	final MyWallet_ChargeSelector selector;	
	ChargeSelectorAlipayCListener(final MyWallet_ChargeSelector _selector){
		selector = _selector;

	}

	@Override
	public void onClick(final View v) {
		final Intent mIntent = new Intent(selector, MyWallet_BankCharge.class);
		mIntent.putExtra("pay_type", "alipay_c");					
		selector.startActivityForResult(mIntent, 8);
	}
}
