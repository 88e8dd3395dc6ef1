/*
 * Dismisses the activity's current wdailog, then finishes the activity.
 */
package com.ih.paywallet.act;

import android.view.View;

class DismissFinishListener implements View.OnClickListener{
	final Pay_HelpForMoney activity;

	DismissFinishListener(Pay_HelpForMoney activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.wdailog.dismiss();
		activity.finish();
	}

}
