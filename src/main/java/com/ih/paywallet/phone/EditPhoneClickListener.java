/*
 * Handles the confirm button of the phone edit screen. The typed number, with spaces removed, is
 * returned to the calling screen with result code 1 and the screen finishes if it passes the
 * mobile-number check; otherwise an invalid-format toast is shown.
 */
package com.ih.paywallet.phone;

import android.content.Intent;
import android.view.View;

import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

class EditPhoneClickListener implements View.OnClickListener {

	private final PayPhone_EditAct editAct;

	EditPhoneClickListener(PayPhone_EditAct editAct) {
		this.editAct = editAct;
	}

	@Override
	public void onClick(View v) {
		String phoneNum = editAct.mPhoneNumET.getText().toString().replace(" ", "");
		if (CommonUtils.isMobileNumber(phoneNum)) {
			Intent intent = new Intent();
			intent.putExtra("phoneNum", phoneNum);
			editAct.setResult(1, intent); // 数据传回上一个Activity
			editAct.finish();
		} else {
			DialogUtil.showToast(editAct, "手机号码格式不正确");
		}
	}

}
