/*
 * Click handler that starts MyWallet_CenterAct from the registration activity passed in at
 * construction.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

class OpenCenterClickListener implements View.OnClickListener {

	final MyWallet_RegisterOnlineAct activity;

	OpenCenterClickListener(MyWallet_RegisterOnlineAct registerScreen) {
		super();
		activity = registerScreen;
	}

	public void onClick(View v) {

		Intent userCenterAct = new Intent(activity,
				MyWallet_CenterAct.class);
		activity.startActivity(userCenterAct);
	}

}
