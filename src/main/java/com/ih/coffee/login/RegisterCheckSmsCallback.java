/*
 * Callback for the registration SMS-check request. Its error-dialog and failure hooks are empty
 * and never call super, so both stay silent, while success is left to LoadingCallback.
 */
package com.ih.coffee.login;

import android.app.Activity;

import com.ih.coffee.http.LoadingCallback;
import com.lidroid.xutils.exception.HttpException;

/**
 * 注册页面输入验证回调
 *
 */
class RegisterCheckSmsCallback extends LoadingCallback {

    final AppRegisterCheckSmsAct activity;

    RegisterCheckSmsCallback(AppRegisterCheckSmsAct _activity, Activity context, boolean message_switch) {
        super(context, message_switch);
        this.activity = _activity;
    }

    @Override
    public void showErrorDialog(String error_code, String error_msg) {
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
