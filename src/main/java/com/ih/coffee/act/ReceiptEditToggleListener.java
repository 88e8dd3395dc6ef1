/*
 * Toggles the receipt list between normal mode (appState 0) and edit mode (appState 1). It sets
 * the right title text to "完成" or "编辑" and redraws the list. Any other appState value is left
 * unchanged.
 */
package com.ih.coffee.act;

import android.view.View;

class ReceiptEditToggleListener implements View.OnClickListener
 {
   final OF_UserReceiptListAct receiptListAct;
   ReceiptEditToggleListener (OF_UserReceiptListAct receiptListAct)
   {
    this.receiptListAct=receiptListAct;
   }
	@Override
	public void onClick(View view) {
		if (receiptListAct.appState == 0) {
			receiptListAct.appState = 1;
			receiptListAct._setRightHomeText("完成");
			// The redraw lets the adapter rebuild its rows for the new appState.
			receiptListAct.listAdapter.notifyDataSetChanged();
		} else if (receiptListAct.appState == 1) {
			receiptListAct.appState = 0;
			receiptListAct._setRightHomeText("编辑");
			receiptListAct.listAdapter.notifyDataSetChanged();
		}
		}
}
