/*
 * Handles the avatar-update and service-list replies for CoffeeMain. After an update it saves
 * picUrl as "userImageUrl" and displays it. After caching the service list it sends a token auth
 * request with tokenid. Each failure path dismisses the progress dialog and then calls the base
 * handling.
 */
package com.ih.coffee.scene;

import android.app.Activity;

import com.ih.coffee.http.LoadingCallback;
import com.ih.impl.util.PrefsUtil;
import com.lidroid.xutils.exception.HttpException;

class ProfileUpdateHandler extends LoadingCallback {
	final CoffeeMain activity;

	ProfileUpdateHandler(CoffeeMain activity, Activity thisBase, boolean i) {
		super(thisBase, i);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		if (message.equals("ih.xdining.user.update")) {
			activity.progressDialog.dismiss();
			PrefsUtil
					.putString(activity, "userImageUrl", activity.picUrl);
			activity.imageloader.displayImage(activity.picUrl,
					activity.head_Img, activity.options);
		} else if (message.equals("xd.for_user.service.list")) {
			// 获取服务分类
			PrefsUtil.putString(activity, "Service", result);
			activity.baseHandler.requestTokenAuth(activity.tokenid);
		}

	}

	@Override
	public void onFailure(HttpException error,
			String msg) {
		activity.progressDialog.dismiss();
		super.onFailure(error, msg);
	}

	@Override
	public void showErrorDialog(String code, String msg) {
		activity.progressDialog.dismiss();
		super.showErrorDialog(code, msg);
	}
}
