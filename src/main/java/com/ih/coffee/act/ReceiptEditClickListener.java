/*
 * Opens OF_UserAddReceiptAct in edit mode for the invoice at this row's position. This happens
 * only when CommonUtils.redirectIfNoData returns true. The invoice bean is passed as the "bean"
 * extra, and request code 153 is shared with the add flow.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.view.View;

import com.ih.paywallet.util.CommonUtils;

class ReceiptEditClickListener implements View.OnClickListener
 {
  final OF_UserReceiptListAct.ReceiptListAdapter adapter ;
  final int position;

   ReceiptEditClickListener(OF_UserReceiptListAct.ReceiptListAdapter adapter,int position)
   {
     this.adapter=adapter;
    this.position=position;
   }
	@Override
	public void onClick(View v) {
		if (CommonUtils.redirectIfNoData(adapter.receiptListAct))
		{
			Intent intent = new Intent();
			intent.setClass(adapter.receiptListAct, OF_UserAddReceiptAct.class);
			// The "config" extra chooses the form's mode; "edit" is paired with the existing bean,
			// while the add listener sends "add" with no bean.
			intent.putExtra("config", "edit");
			intent.putExtra("bean", adapter.invoices.get(position));
			adapter.receiptListAct.startActivityForResult(intent, 153);
		}

		}
}
