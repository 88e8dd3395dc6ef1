/*
 * Opens the charge screen in "alipay_w" mode, which its confirm handler turns into a "wap" Alipay
 * payment, using request code 8.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

class ChargeSelectorAlipayWListener implements View.OnClickListener{   
	final MyWallet_ChargeSelector selector;
	ChargeSelectorAlipayWListener(final MyWallet_ChargeSelector _selector){
		selector =_selector;
	}

	@Override
	public void onClick(final View v) {
		final Intent mIntent = new Intent(selector, MyWallet_BankCharge.class);
		mIntent.putExtra("pay_type", "alipay_w");
		selector.startActivityForResult(mIntent, 8);
	}
}
