/*
 * Validates the three password fields and, if all of them pass, sends a pay or a login password
 * change depending on which extra the activity's intent carries.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

//校验密码位数，若不合法，弹出提示框，提示输入6-12位密码。
class ModifyPswClickListener implements View.OnClickListener {
	final Center_ModifyPsw act;

	ModifyPswClickListener(Center_ModifyPsw act) {
		this.act = act;
	}

	public void onClick(View v) {
		String oldpsw = act.mOldPasswordEtNew.getText().toString();
		String newpsw = act.mNewPasswordEt.getText().toString();
		String newPwdConfirm = act.mNewPasswordConfirmEt.getText().toString();

		// Each length must lie in 6..12 inclusive; e.g. a 5- or 13-character entry stops at the
		// first failing check with a toast.
		if (oldpsw.length() < 6 || oldpsw.length() > 12) {
			DialogUtil.showToast(act, "请输入6-12位原密码");
		} else if (newpsw.length() < 6 || newpsw.length() > 12) {
			DialogUtil.showToast(act, "请输入6-12位新密码");
		} else if (newPwdConfirm.length() < 6 || newPwdConfirm.length() > 12) {
			DialogUtil.showToast(act, "请重新输入6-12位新密码");
		} else if (!newpsw.equals(newPwdConfirm)) {
			DialogUtil.showToast(act, "两次密码不一致");
		} else {
			// If the intent has neither extra, nothing is sent.
			if (act.getIntent().hasExtra("paypassword")) {
				act.handler.changePayPwd(oldpsw, newpsw);
			} else if (act.getIntent().hasExtra("userpassword")) {
				act.handler.changeLoginPwd(oldpsw, newpsw);
			}
		}
	}
}
