/*
 * Asks the server for the sign list again when tapped.
 */
package com.ih.paywallet.act;

import android.view.View;

class PayRefreshClickListener implements View.OnClickListener {

	final Pay_SelectionAct activity;

	PayRefreshClickListener(Pay_SelectionAct activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.goodshandler.querySignList();
	}

}
