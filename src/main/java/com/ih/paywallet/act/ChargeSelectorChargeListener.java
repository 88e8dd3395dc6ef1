/*
 * Opens the card charge screen without extras, using the same request code 8 as the selector's
 * other entries.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

class ChargeSelectorChargeListener implements View.OnClickListener{
	final MyWallet_ChargeSelector selector;
	ChargeSelectorChargeListener(final MyWallet_ChargeSelector _selector){
		selector = _selector;
	}
	@Override
	public void onClick(final View v) {
		final Intent mIntent = new Intent(selector, MyWallet_ChargeAct.class); //押金转账
		selector.startActivityForResult(mIntent, 8);
	}
}
