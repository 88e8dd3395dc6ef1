/*
 * After a request succeeds, closes the dialog and opens the finish screen with a "Name" extra: a
 * message that includes the phone passed through maskMiddle.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

import com.ih.paywallet.util.CommonUtils;

class PaySuccessClickListener implements View.OnClickListener{
	final Pay_ByOtherPhone activity;

	PaySuccessClickListener(Pay_ByOtherPhone activity){

		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		Intent intent = new Intent(activity,Pay_ByOtherPhone_Finish.class);
		if (activity.name != null && activity.name.length() > 0) {
			CommonUtils.maskLastChar(activity.name);
		}
		intent.putExtra("Name", "您已成功向(" + CommonUtils.maskMiddle(activity.phone) + ")发出代付请求");
		activity.startActivity(intent);
	}
}
