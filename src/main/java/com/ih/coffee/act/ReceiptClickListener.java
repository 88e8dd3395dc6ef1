/*
 * Drives the invoice screen. The type row requests invoice categories. The OK button checks the
 * choice and the title, then returns both to the caller with result code 4 and closes.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.ih.coffee.R;
import com.ih.paywallet.util.DialogUtil;

class ReceiptClickListener implements OnClickListener
{
	final OF_ReceiptAct act;
	
	ReceiptClickListener(OF_ReceiptAct act)
	{
		this.act = act;
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.invoiceTypeLayout:
				act.mHandler.requestInvoiceCategories();
				break;
				
			case R.id.ok_btn:
				// The checks run in order: a chosen type first, then a title. Each failure shows
				// its own toast and keeps the screen open.
				if(!act.isSelected)
				{
					DialogUtil.showToast(act, "请选择发票类别"); 
				}
				else if(act.receiptTip_et.getText().toString().trim().length() == 0)
				{
					DialogUtil.showToast(act, "请输入发票抬头");
				}
				else
				{
					act.KeyBoardCancle();
					Intent intent = new Intent(); 
					Bundle data = new Bundle(); 
					data.putString("invoiceType", act.invoiceTypeTxt.getText().toString());
					// The title is returned as typed, without the trim used in the check.
					data.putString("invoiceTitle", act.receiptTip_et.getText().toString());
					intent.putExtras(data);
					act.setResult(4, intent);
					act.finish();
				}
				break;
		}
	}
}
