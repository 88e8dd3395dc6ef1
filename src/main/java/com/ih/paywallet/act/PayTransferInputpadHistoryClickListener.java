/*
 * Opens the transfer history screen from the keypad screen.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

class PayTransferInputpadHistoryClickListener implements View.OnClickListener {
	final Pay_Transfer_Inputpad inputpad;

	PayTransferInputpadHistoryClickListener(
			Pay_Transfer_Inputpad pay_Transfer_Inputpad) {
		inputpad=pay_Transfer_Inputpad;
	}

	@Override
	public void onClick(View view) {
		// The keypad screen's own intent is retargeted and reused, so every extra it carries
		// reaches the history screen.
		Intent intent = inputpad. getIntent();
        intent.setClass(inputpad, Pay_Transfer_History.class);
        inputpad.startActivity(intent);
	}

}
