/*
 * Any click on the Pay_ByOtherPhone_Finish screen opens the home activity through CommonUtils.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;

class FinishClickListener implements View.OnClickListener{
	final Pay_ByOtherPhone_Finish activity;

	FinishClickListener(Pay_ByOtherPhone_Finish activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.startHomeActivity(activity);
	}

}
