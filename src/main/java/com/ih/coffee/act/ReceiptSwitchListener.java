/*
 * Reacts to the invoice switch. Turning it on shows the invoice input area. Turning it off hides
 * the area and records result code 4 with an empty type and title, without closing the screen.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ih.mallstore.view.MallSlipButton;

class ReceiptSwitchListener implements MallSlipButton.OnChangeListener
{
	final OF_ReceiptAct act;
	
	ReceiptSwitchListener(OF_ReceiptAct act)
	{
		this.act = act;
	}

	@Override
	public void onChanged(boolean checkState)
	{
		if(checkState)
		{
			act.need_receipt_lay.setVisibility(View.VISIBLE);
			act.receiptTip_tv.setText("是否需要发票");
		}
		else
		{
			act.need_receipt_lay.setVisibility(View.GONE);
			act.receiptTip_tv.setText("是否需要发票");
			Intent intent = new Intent(); 
			Bundle data = new Bundle(); 
			data.putString("invoiceType", "");
			data.putString("invoiceTitle", "");
			intent.putExtras(data);
			// setResult only records the result; the caller receives it when this screen later
			// finishes.
			act.setResult(4, intent);
		}
	}
	
}
