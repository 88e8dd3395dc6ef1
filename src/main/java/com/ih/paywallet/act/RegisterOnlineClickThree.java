/*
 * Click handler that starts the online wallet registration screen, then dismisses the activity's
 * vdialog.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

class RegisterOnlineClickThree implements View.OnClickListener{
	final Pay_SelectionDiningAct act;
	RegisterOnlineClickThree(Pay_SelectionDiningAct act) {
		  this.act=act;
	}
	public void onClick(View v) {
		Intent i = new Intent(act, MyWallet_RegisterOnlineAct.class);
		act.startActivity(i);
		act.vdialog.dismiss();
	}
}
