/*
 * Handles the reply to the member token-auth request. It copies the token, user code, session id
 * and pay-card flag into preferences, plus the wallet fields when a pay card is open, then
 * refreshes the name, level and avatar views on CoffeeMain. Replies to any other request are
 * ignored. Both failure overrides only write a log line, so a failed automatic login shows no
 * error dialog.
 */
package com.ih.coffee.scene;

import android.app.Activity;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.login.ApiConstants;
import com.ih.paywallet.util.ResponseParser;
import com.ih.impl.util.PrefsUtil;
import com.lidroid.xutils.exception.HttpException;
import com.ih.impl.util.LogUtil;
import com.ih.paywallet.util.StringUtil;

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
			String data = ResponseParser.getData(result);
			PrefsUtil.putString(activity, "tokenid",
					ResponseParser.getJsonString(data,
							"token"));
			PrefsUtil.setUserCode(activity,
					ResponseParser.getJsonString(data, "usercode"));
			PrefsUtil.setSessionId(
					activity,
					ResponseParser.getJsonString(data,
							"sessionid"));
			// The same session id is also written through the application context and under the
			// keys "sessionid_wallet" and "sessionid", so every one of these keys holds the value
			// from this reply.
			PrefsUtil
					.setSessionId(activity.getApplicationContext(),
							ResponseParser
									.getJsonString(data,
											"sessionid"));
			String isOpenPayCard = ResponseParser.getJsonString(
					data, "is_open_paycard");
			PrefsUtil
					.putString(activity,
							"sessionid_wallet",
							ResponseParser
									.getJsonString(data,
											"sessionid"));
			PrefsUtil.putString(activity,
					"usercode", ResponseParser
							.getJsonString(data,
									"usercode"));
			PrefsUtil.putString(activity,
					"sessionid", ResponseParser
							.getJsonString(data,
									"sessionid"));
			PrefsUtil.putString(activity,
					"is_open_paycard",
					isOpenPayCard);
			PrefsUtil.putString(activity, "totp_key",
					ResponseParser.getJsonString(data,
							"totp_key"));
			// Stays empty unless the wallet block is read, which makes the name label below fall
			// back to reg_username.
			String mUsername = "";
			// Any value other than "0", including an empty one, counts as an open pay card. For
			// "0" the wallet keys are not rewritten and keep their earlier values.
			if (!"0".equals(isOpenPayCard)) {
				String walletInfo = ResponseParser.getJsonString(data,
						"wallet");
				String password = ResponseParser.getJsonString(walletInfo,
						"offline_password");
				mUsername = ResponseParser.getJsonString(walletInfo,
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
								ResponseParser
										.getJsonString(walletInfo,
												"change_device"));
			}

			String clientId = PrefsUtil.getString(activity,
					"clientid");
			// The push client id is uploaded only when one is stored and it is not the
			// "___no_data___" marker.
			if (StringUtil.isNotEmpty(clientId)
					&& !clientId
							.equals("___no_data___"))
				activity.mHandler.uploadPushToken(clientId);
			String regUsername = ResponseParser.getJsonString(
					data, "reg_username");
			String imageUrl = ResponseParser.getJsonString(data,
					"avatar");
			// The level label comes from the reply's "message" field.
			String level = ResponseParser.getJsonString(data,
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

			// For example, a wallet username "u01" is shown in place of reg_username. With pay
			// card "0", mUsername is empty and reg_username is shown.
			if (mUsername.length() > 0) {
				activity.myPhone_tv.setText(mUsername);
			} else {
				activity.myPhone_tv.setText(regUsername);
			}
			activity.myPhone_tv.setTextSize(18);
			activity.user_level.setText(level);
			activity.user_level.setVisibility(View.VISIBLE);
			// The avatar is set only once per activity. The first non-empty URL sets setImage, and
			// later replies neither reload it nor reset it to the default icon.
			if (!activity.setImage && imageUrl.length() > 0) {
				activity.setImage = true;
				activity.picUrl = imageUrl;
				activity.imageloader.displayImage(activity.picUrl,
						activity.head_Img, activity.options);
			} else if (!activity.setImage) {
				activity.head_Img
						.setImageResource(R.drawable.icon_head1);
			}
			// The fragment reads "userImageUrl", which was just stored above.
			activity.frg.refreshAvatar();
			activity.setResult(51);
		}
	}

	@Override
	public void showErrorDialog(String code, String msg) {
		LogUtil.log("login", "autologin failed");
	}

	@Override
	public void onFailure(HttpException error,
			String msg) {
		LogUtil.log("login", "autologin failed");
	}
}
