/*
 * Closes the remarks screen. It hides the keyboard, then returns the box's full text under
 * "comment" with result code 4. An empty box returns an empty string.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class RemarksConfirmListener implements OnClickListener
{
	final OF_RemarksAct act;
	
	RemarksConfirmListener(OF_RemarksAct act)
	{
		this.act = act;
	}
	
	@Override
	public void onClick(View v)
	{
		act.KeyBoardCancle();
		String strComment = act.receiptTip_et.getText().toString();
		Intent intent = new Intent(); 
		Bundle data = new Bundle(); 
		data.putString("comment", strComment);
		intent.putExtras(data);
		act.setResult(4, intent);
		act.finish();
	}
	
}
