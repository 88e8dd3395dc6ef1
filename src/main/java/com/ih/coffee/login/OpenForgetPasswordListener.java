/*
 * Click listener that starts ForgetPassword_MainAct from the login activity, with no extras,
 * without finishing the login activity.
 */
package com.ih.coffee.login;

import android.content.Intent;
import android.view.View;

/**
 * 打开忘记密码界面监听
 *
 */
class OpenForgetPasswordListener implements View.OnClickListener {

    final AppLoginAct activity;

    OpenForgetPasswordListener(AppLoginAct _activity) {
        this.activity = _activity;
    }

    @Override
    public void onClick(View v) {
        Intent resetPwdIntent = new Intent(activity, ForgetPassword_MainAct.class);
        activity.startActivity(resetPwdIntent);
    }

}
