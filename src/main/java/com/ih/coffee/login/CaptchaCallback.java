/*
 * Handles replies to the two image-captcha calls, choosing by the base callback's message. A
 * passed check goes straight on to the login request, and a generated captcha has its token kept
 * and its image loaded. Errors reset the captcha label, and a failed check also asks for a new
 * captcha.
 */
package com.ih.coffee.login;

import android.app.Activity;

import com.ih.coffee.http.LoadingCallback;
import com.lidroid.xutils.exception.HttpException;
import com.ih.paywallet.util.ResponseParser;

/**
 * 图片验证码请求回调函数
 *
 */
class CaptchaCallback extends LoadingCallback {

    final AppLoginAct activity;

    CaptchaCallback(AppLoginAct _activity, Activity context, boolean message_switch) {
        super(context, message_switch);
        this.activity = _activity;
    }

    @Override
    public void onSuccess(String resp_json) {
        if (message.equals("ih.captcha.image.check")) {
            activity.requestLogin();
        } else if (message.equals("ih.captcha.image.generate")) {
            String captcha_info = ResponseParser.getData(resp_json);
            // The token is stored on the activity before the image load starts, so it is set
            // whatever the load outcome.
            activity.imgToken = ResponseParser.getJsonString(captcha_info, "token");
            activity.imgloader.loadImage(ResponseParser.getJsonString(captcha_info, "captcha_url"),
                    new CaptchaImageLoadListener(this));
        }
    }

    @Override
    public void showErrorDialog(String error_code, String error_msg) {
        super.showErrorDialog(error_code, error_msg);
        if (message.equals("ih.captcha.image.generate")) {
            activity.checkImg.setText("点击获取");
        } else if (message.equals("ih.captcha.image.check")) {
            // A rejected check throws the old captcha away: the label shows loading and a new one
            // is generated.
            activity.checkImg.setText("读取中");
            activity.checkerHandler.requestCaptchaGenerate();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Network failures take the same per-call branches as server errors.
        super.onFailure(error, msg);
        if (message.equals("ih.captcha.image.generate")) {
            activity.checkImg.setText("点击获取");
        } else if (message.equals("ih.captcha.image.check")) {
            activity.checkImg.setText("读取中");
            activity.checkerHandler.requestCaptchaGenerate();
        }
    }

}
