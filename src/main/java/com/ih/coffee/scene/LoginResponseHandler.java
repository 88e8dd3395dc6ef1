package com.ih.coffee.scene;

import android.app.Activity;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.login.ApiConstants;
import com.ih.coffee.utils.LogUtils;
import com.ih.coffee.utils.StringUtils;
import com.ih.impl.appstorage.ConfigReader;
import com.ih.impl.appstorage.PrefsUtil;
import com.lidroid.xutils.exception.HttpException;

class LoginResponseHandler extends LoadingCallback {
	final CoffeeMain activity;

	LoginResponseHandler(CoffeeMain activity, Activity thisBase,
			boolean i) {
		super(thisBase, i);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		// 会员登录
		if (message.equals(ApiConstants.userTokenAuthApi)) {
			String data = ConfigReader.getData(result);
			PrefsUtil.putString(activity, "tokenid",
					ConfigReader.getValue(data,
							"token"));
			PrefsUtil.saveUserCode(activity,
					ConfigReader.getValue(data, "usercode"));
			PrefsUtil.saveSessionId(
					activity,
					ConfigReader.getValue(data,
							"sessionid"));
			PrefsUtil
					.saveSessionId(activity.getApplicationContext(),
							ConfigReader
									.getValue(data,
											"sessionid"));
			String isOpenPayCard = ConfigReader.getValue(
					data, "is_open_paycard");
			PrefsUtil
					.putString(activity,
							"sessionid_wallet",
							ConfigReader
									.getValue(data,
											"sessionid"));
			PrefsUtil.putString(activity,
					"usercode", ConfigReader
							.getValue(data,
									"usercode"));
			PrefsUtil.putString(activity,
					"sessionid", ConfigReader
							.getValue(data,
									"sessionid"));
			PrefsUtil.putString(activity,
					"is_open_paycard",
					isOpenPayCard);
			PrefsUtil.putString(activity, "totp_key",
					ConfigReader.getValue(data,
							"totp_key"));
			String mUsername = "";
			if (!"0".equals(isOpenPayCard)) {
				String walletInfo = ConfigReader.getValue(data,
						"wallet");
				String password = ConfigReader.getValue(walletInfo,
						"offline_password");
				mUsername = ConfigReader.getValue(walletInfo,
						"username");
				PrefsUtil.putString(activity,
						"wallet_info",
						walletInfo);
				PrefsUtil.putString(activity,
						"offline_password",
						password);
				PrefsUtil.putString(activity,
						"username",
						mUsername);
				PrefsUtil
						.putString(activity,
								"change_device",
								ConfigReader
										.getValue(walletInfo,
												"change_device"));
			}

			String clientId = PrefsUtil.getString(activity,
					"clientid");
			if (StringUtils.isNotEmpty(clientId)
					&& !clientId
							.equals("___no_data___"))
				activity.mHandler.uploadPushToken(clientId);
			String regUsername = ConfigReader.getValue(
					data, "reg_username");
			String imageUrl = ConfigReader.getValue(data,
					"avatar");
			String level = ConfigReader.getValue(data,
					"message");

			PrefsUtil
					.putString(activity,
							"phone",
							regUsername);
			PrefsUtil
					.putString(activity,
							"userImageUrl",
							imageUrl);
			PrefsUtil
					.putString(activity,
							"UserMessage",
							level);

			if (mUsername.length() > 0) {
				activity.myPhone_tv.setText(mUsername);
			} else {
				activity.myPhone_tv.setText(regUsername);
			}
			activity.myPhone_tv.setTextSize(18);
			activity.user_level.setText(level);
			activity.user_level.setVisibility(View.VISIBLE);
			if (!activity.setImage && imageUrl.length() > 0) {
				activity.setImage = true;
				activity.picUrl = imageUrl;
				activity.imageloader.displayImage(activity.picUrl,
						activity.head_Img, activity.options);
			} else {
				activity.head_Img
						.setImageResource(R.drawable.icon_head1);
			}
			activity.frg.refreshAvatar();
			activity.setResult(51);
		}
	}

	@Override
	public void showErrorDialog(String code, String msg) {
		LogUtils.warn("login", "autologin failed");
	}

	@Override
	public void onFailure(HttpException error,
			String msg) {
		LogUtils.warn("login", "autologin failed");
	}
}
