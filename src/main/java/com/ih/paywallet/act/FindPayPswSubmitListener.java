/*
 * Shared click handler for the steps of the pay-password recovery screen: it tells buttons apart
 * by view id, checks the matching input fields and, when they pass, makes one request through the
 * screen's handler. Each failed check shows a toast and sends nothing.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.R;
import com.ih.paywallet.util.DialogUtil;

class FindPayPswSubmitListener implements View.OnClickListener {
    final Center_findPayPsw psw;

    FindPayPswSubmitListener(Center_findPayPsw psw) {
        this.psw = psw;
    }

    @Override
    public void onClick(View view) {
        String newpwd = this.psw.findpay_passwordEt.getText().toString();
        String name = this.psw.findpay_nameEt.getText().toString();
        int id = view.getId();
        if (id == R.id.phoneCodeSubmitButton) {
            String mobileCode = this.psw.findpay_phonecodeEt.getText().toString();
            if (mobileCode.length() == 0) {
                DialogUtil.showToast(this.psw, "请输入验证码");
            } else {
                // The code is verified together with the uuid stored on the screen.
                this.psw.handler.verifyAuthCode(this.psw.uuid, mobileCode);
            }
        } else if (id == R.id.identitySubmitButton) {
            if (newpwd.length() == 0) {
                DialogUtil.showToast(this.psw, "请输入注册用的证件号");
            } else if (name.length() == 0) {
                DialogUtil.showToast(this.psw, "请输入姓名");
            } else {
                // The findpay_passwordEt text is sent as the first submitOrder argument and the
                // name as the second.
                this.psw.handler.submitOrder(newpwd, name);
            }
        } else if (id == R.id.passwordSubmitButton) {
            String newPassword = this.psw.findpay_newPasswordEt.getText().toString();
            String confnewPassword = this.psw.findpay_confirmNewPasswordEt.getText().toString();
            // Both entries must be 6 to 12 characters inclusive and equal; a 5-character password
            // stops at the first check, while matching 8-character entries reach verifyPayPwd with
            // the stored token.
            if (newPassword.length() < 6 || newPassword.length() > 12) {
                DialogUtil.showToast(this.psw, "请输入6-12位新密码");
            } else if (confnewPassword.length() < 6 || confnewPassword.length() > 12) {
                DialogUtil.showToast(this.psw, "请输入6-12位确认密码");
            } else if (!confnewPassword.equals(newPassword)) {
                DialogUtil.showToast(this.psw, "两次密码输入不一致");
            } else {
                this.psw.handler.verifyPayPwd(newPassword, this.psw.token);
            }
        } else if (id == R.id.switchLayoutButton) {
            // switchLayout is the only action here with no input check.
            this.psw.switchLayout();
        }
    }
}
