/*
 * Does the same as EditPhoneClickListener when the Enter key is released in the phone field. It
 * hides the soft keyboard and strips spaces, then either returns the number with result code 1 and
 * finishes, or shows an invalid-format toast.
 */
package com.ih.paywallet.phone;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

class EditPhoneKeyListener implements View.OnKeyListener {

	private final PayPhone_EditAct editAct;

	EditPhoneKeyListener(PayPhone_EditAct editAct) {
		this.editAct = editAct;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the Enter key's up event runs this block.
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) { // 开始按键处理
			//先隐藏掉键盘
			InputMethodManager imm = (InputMethodManager) editAct.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden before validation, so it closes whether or not the number is
			// accepted.
			imm.hideSoftInputFromWindow(editAct.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			String phoneNum_1 = editAct.mPhoneNumET.getText().toString().replace(" ", "");
			if (CommonUtils.isMobileNumber(phoneNum_1)) {
				Intent intent = new Intent();
				intent.putExtra("phoneNum", phoneNum_1);
				editAct.setResult(1, intent); // 数据传回上一个Activity
				editAct.finish();
			} else {
				DialogUtil.showToast(editAct, "手机号码格式不正确");
			}
		}
		// Returning false leaves the key event unconsumed, so the view's own handling still runs,
		// even for the Enter key handled above.
		return false;
	}

}
