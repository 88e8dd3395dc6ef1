/*
 * Opens OF_UserAddReceiptAct in add mode from either of two views on the receipt list. This
 * happens only when CommonUtils.redirectIfNoData returns true. The request code 153 is the same
 * one ReceiptEditClickListener uses, so the list screen handles add and edit results through one
 * code.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;
import com.ih.paywallet.util.CommonUtils;

class ReceiptAddClickListener implements View.OnClickListener
 {
  final OF_UserReceiptListAct receiptListAct;
  ReceiptAddClickListener(OF_UserReceiptListAct receiptListAct)
{
  this.receiptListAct=receiptListAct;
}
	public  void onClick(View v) {
		int id = v.getId();
		// The pos_relat and addNewAddress clicks build the same intent; they are separate ids for
		// one action.
		if (id == R.id.pos_relat)
		{
			if (CommonUtils.redirectIfNoData(receiptListAct))
			{
				Intent intent = new Intent();
				intent.setClass(receiptListAct, OF_UserAddReceiptAct.class);
				intent.putExtra("config", "add");
				receiptListAct.startActivityForResult(intent, 153);
			}
		}

		if (id == R.id.addNewAddress)
		{
			if (CommonUtils.redirectIfNoData(receiptListAct))
			{
				Intent intent = new Intent();
				intent.setClass(receiptListAct, OF_UserAddReceiptAct.class);
				intent.putExtra("config", "add");
				receiptListAct.startActivityForResult(intent, 153);
			}
		}
	}
}
