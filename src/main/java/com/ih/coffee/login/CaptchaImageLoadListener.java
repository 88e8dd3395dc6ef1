/*
 * Puts a loaded captcha bitmap onto the login activity's captcha view, reached through the
 * CaptchaCallback. On failure or cancel, the view shows the tap-to-fetch label instead so the user
 * can retry.
 */
package com.ih.coffee.login;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 验证码图片请求监听器
 *
 */
class CaptchaImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final CaptchaCallback callback;

    CaptchaImageLoadListener(CaptchaCallback _callback) {
        this.callback = _callback;
    }

    @Override
    public void onLoadingComplete(String imgUrl, View view, Bitmap loadedImage) {
        // The text is cleared so only the bitmap background shows.
        callback.activity.checkImg.setText("");
        callback.activity.checkImg.setBackgroundDrawable(new BitmapDrawable(loadedImage));
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        callback.activity.checkImg.setText("点击获取");
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        callback.activity.checkImg.setText("点击获取");
    }

}
