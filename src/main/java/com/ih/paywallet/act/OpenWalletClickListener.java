/*
 * Confirm action of the dialog shown when the wallet is not opened. It opens the online wallet
 * registration screen, then dismisses that dialog, reaching the activity through the card-check
 * listener.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

class OpenWalletClickListener implements View.OnClickListener {

	final PayCardCheckClickListener outer;

	OpenWalletClickListener(PayCardCheckClickListener outer) {
		this.outer = outer;
	}

	public void onClick(View v) {
		Intent intent = new Intent(outer.activity,
				MyWallet_RegisterOnlineAct.class);
		outer.activity.startActivity(intent);
		outer.activity.vdialog.dismiss();
	}

}
