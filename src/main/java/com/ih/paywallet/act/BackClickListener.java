/*
 * Click handler that only forwards the press to the registration activity's setBack method.
 */
package com.ih.paywallet.act;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {

	final MyWallet_RegisterOnlineAct activity;

	BackClickListener(MyWallet_RegisterOnlineAct registerScreen) {
		super();
		activity = registerScreen;
	}

	public void onClick(View v) {
		activity.setBack();
	}

}
