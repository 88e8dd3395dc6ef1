/*
 * Handles a pick from a list of phone numbers: closes the alert, fills phoneNumEdt only if
 * isMobileNumber accepts the choice, and otherwise shows a short toast.
 */
package com.ih.paywallet.act;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ih.paywallet.util.CommonUtils;

class PhoneChoiceListener implements DialogInterface.OnClickListener {

	final Pay_HelpForMoney activity;
	final CharSequence[] items;

	PhoneChoiceListener(Pay_HelpForMoney activity, CharSequence[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.alert.dismiss();
		String phone = items[which].toString();
		if (CommonUtils.isMobileNumber(phone)) {
			activity.phoneNumEdt.setText(phone);
		}
		else
		{
			Toast.makeText(activity, "手机号码不正确", 500).show();
		}
	}
}
