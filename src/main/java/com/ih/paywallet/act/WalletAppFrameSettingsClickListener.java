/*
 * Opens the wallet settings screen when the frame's settings button is clicked.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

import com.ih.paywallet.fragment.MyWallet_SettingsAct;

class WalletAppFrameSettingsClickListener implements View.OnClickListener {
	
	final WalletAppFrameAct act;
	
	WalletAppFrameSettingsClickListener(WalletAppFrameAct wa) {
		act = wa;
	}


	@Override
	public void onClick(View v) {
		// A new intent is built on each click, so no extras are passed.
		act.startActivity(new Intent(act, MyWallet_SettingsAct.class));
		}

}
