/*
 * Starts a credit payment for the current order. It first marks Credit as the pending pay type, so
 * a pay-submit reply is handled by the credit branch, which opens the password screen with a
 * credit flag.
 */
package com.ih.paywallet.act;

import android.view.View;

class CreditPayClickListener implements View.OnClickListener {

	final Pay_SelectionAct activity;

	CreditPayClickListener(Pay_SelectionAct activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.payTypeInt = activity.Credit;
		activity.goodshandler.payByCredit(activity.infoBean
				.getCode(), activity.infoBean
				.getProduce_code());
	}

}
