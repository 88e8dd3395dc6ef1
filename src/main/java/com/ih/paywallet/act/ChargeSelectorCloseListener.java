/*
 * Closes the charge selector without setting a result.
 */
package com.ih.paywallet.act;

import android.view.View;

class ChargeSelectorCloseListener implements View.OnClickListener{	
	final MyWallet_ChargeSelector selector;
	ChargeSelectorCloseListener(final MyWallet_ChargeSelector _selector){
		selector = _selector;
	}
	@Override
	public void onClick(final View v) {
		selector.finish();
	}
}
