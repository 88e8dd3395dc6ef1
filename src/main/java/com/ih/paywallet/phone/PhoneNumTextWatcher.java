/*
 * Watches the phone field on the main screen. When its text reaches 11 characters, it hides the
 * keyboard and either queries products for the number or toasts an invalid-format message.
 */
package com.ih.paywallet.phone;

import android.text.Editable;
import android.text.TextWatcher;

import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

class PhoneNumTextWatcher implements TextWatcher {

	private final PayPhone_MainAct mainAct;

	PhoneNumTextWatcher(PayPhone_MainAct mainAct) {
		this.mainAct = mainAct;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The length is taken from the raw text with any spaces, while validation uses the text
		// with spaces removed. While isFirst is true, the next change of any length only clears
		// the flag and sends no query.
		if (mainAct.mPhoneNumTv.getText().toString().length() == 11 && !mainAct.isFirst) {
			mainAct.KeyBoardCancle();
			String phoneNum = mainAct.mPhoneNumTv.getText().toString().replace(" ", "");
			if (CommonUtils.isMobileNumber(phoneNum)) {
				mainAct.mEbpServiceReqHandler.queryProducts(phoneNum);
			} else {
				DialogUtil.showToast(mainAct, "手机号码格式不正确");
			}
		} else {
			mainAct.isFirst = false;
		}
	}

}
