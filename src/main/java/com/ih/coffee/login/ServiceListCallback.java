/*
 * Handles the service-list reply: the raw JSON is saved under "Service" in preferences, then a
 * profile request follows.
 */
package com.ih.coffee.login;

import android.app.Activity;

import com.ih.coffee.http.LoadingCallback;
import com.ih.impl.util.PrefsUtil;
import com.lidroid.xutils.exception.HttpException;

/**
 * 服务列表请求回调函数
 *
 */
class ServiceListCallback extends LoadingCallback {

    final AppLoginAct activity;

    ServiceListCallback(AppLoginAct _activity, Activity context, boolean message_switch) {
        super(context, message_switch);
        this.activity = _activity;
    }

    @Override
    public void onSuccess(String resp_json) {
        if (message.equals("xd.for_user.service.list")) {
            PrefsUtil.putString(activity, "Service", resp_json);
            activity.mBaseHandler.requestProfiles();
        }
    }

    @Override
    public void showErrorDialog(String error_code, String error_msg) {
        // Errors reach the base handling only for the service-list call; for any other message
        // they are dropped.
        if (message.equals("xd.for_user.service.list")) {
            super.showErrorDialog(error_code, error_msg);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (message.equals("xd.for_user.service.list")) {
            super.onFailure(error, msg);
        }
    }

}
