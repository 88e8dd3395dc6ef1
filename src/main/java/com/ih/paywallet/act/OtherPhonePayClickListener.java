/*
 * Opens the pay-by-other-phone screen and hands it the whole order bean under the extra key shown.
 * The receiving screen must read the bean with the same key.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

class OtherPhonePayClickListener implements View.OnClickListener {

	final Pay_SelectionAct activity;

	OtherPhonePayClickListener(Pay_SelectionAct activity) {
		this.activity = activity;
	}

	public void onClick(View v) {

		Intent intent = new Intent(activity, Pay_ByOtherPhone.class);
		intent.putExtra("社区参数bean", activity.infoBean);
		activity.startActivity(intent);
	}

}
