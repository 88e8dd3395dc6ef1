/*
 * Each click builds and shows a new PhotoPickDialog for the activity.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.view.PhotoPickDialog;

class ShowDialogListener implements View.OnClickListener{
	final Pay_HelpForMoney activity;

	ShowDialogListener(Pay_HelpForMoney activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		PhotoPickDialog photoDialog = new PhotoPickDialog(activity);
		photoDialog.show();
	}
}
