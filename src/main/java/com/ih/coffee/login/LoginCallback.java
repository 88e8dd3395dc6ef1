package com.ih.coffee.login;

import android.app.Activity;

import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.StringUtils;
import com.ih.coffee.utils.ToastUtils;
import com.ih.impl.util.ConfigReader;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.ApiEndpoints;

/**
 * 登陆请求回调函数
 *
 */
class LoginCallback extends LoadingCallback {

    final AppLoginAct activity;

    LoginCallback(AppLoginAct _activity, Activity context, boolean message_switch) {
        super(context, message_switch);
        this.activity = _activity;
    }

    @Override
    public void onSuccess(String resp_json) {
        if (message.equals(ApiConstants.userLoginApi)) {
            String user_info = ConfigReader.getData(resp_json);
            PrefsUtil.putString(activity, "tokenid", ConfigReader.getValue(user_info, "token"));
            PrefsUtil.setUserCode(activity, ConfigReader.getValue(user_info, "usercode"));
            PrefsUtil.putString(activity, "phone", activity.mUsernameEt.getText().toString());
            PrefsUtil.setSessionId(activity, ConfigReader.getValue(user_info, "sessionid"));
            PrefsUtil.setSessionId(activity.getApplicationContext(), ConfigReader.getValue(user_info, "sessionid"));

            //保存用户钱包可用标识
            String isOpenPaycard = ConfigReader.getValue(user_info, "is_open_paycard");

            PrefsUtil.putString(activity, "sessionid_wallet", ConfigReader.getValue(user_info, "sessionid"));
            PrefsUtil.putString(activity, "usercode", ConfigReader.getValue(user_info, "usercode"));
            PrefsUtil.putString(activity, "sessionid", ConfigReader.getValue(user_info, "sessionid"));
            PrefsUtil.putString(activity, "is_open_paycard", isOpenPaycard);
            PrefsUtil.putString(activity, "totp_key", ConfigReader.getValue(user_info, "totp_key"));

            if (!"0".equals(isOpenPaycard)) {
                String walletInfo = ConfigReader.getValue(user_info, "wallet");
                String offlinePwd = ConfigReader.getValue(walletInfo, "offline_password");
                activity.username = ConfigReader.getValue(walletInfo, "username");
                PrefsUtil.putString(activity, "wallet_info", walletInfo);
                PrefsUtil.putString(activity, "offline_password", offlinePwd);
                PrefsUtil.putString(activity, "username", activity.username);
                PrefsUtil.putString(activity, "change_device", ConfigReader.getValue(walletInfo, "change_device"));
            }

            String client_id = PrefsUtil.getString(activity, "clientid");
            if (StringUtils.isNotEmpty(client_id) && !client_id.equals("___no_data___")) {
                activity.mHandler.uploadClientId(client_id);
            }

            activity.mHandler.requestUserProfile();
        } else if (message.equals(ApiEndpoints.USER_AUTH_GET_PROFILE)) {
            String profile_info = ConfigReader.getData(resp_json);
            String ImageUrl = ConfigReader.getValue(profile_info, "avatar");
            String phone = ConfigReader.getValue(profile_info, "phone");
            PrefsUtil.putString(activity, "phone", phone);
            PrefsUtil.putString(activity, "userImageUrl", ImageUrl);
            PrefsUtil.putString(activity, "UserMessage", ConfigReader.getValue(profile_info, "message"));
            activity.setResult(51);
            activity.finish();
        } else if (message.equals(ApiEndpoints.USER_AUTH_WX_OAUTH)) {
            String user_info = ConfigReader.getData(resp_json);
            PrefsUtil.putString(activity, "tokenid", ConfigReader.getValue(user_info, "token"));
            PrefsUtil.setUserCode(activity, ConfigReader.getValue(user_info, "usercode"));
            PrefsUtil.putString(activity, "phone", activity.mUsernameEt.getText().toString());
            PrefsUtil.setSessionId(activity, ConfigReader.getValue(user_info, "sessionid"));
            PrefsUtil.setSessionId(activity.getApplicationContext(), ConfigReader.getValue(user_info, "sessionid"));

            //保存用户钱包可用标识
            String isOpenPaycard = ConfigReader.getValue(user_info, "is_open_paycard");

            PrefsUtil.putString(activity, "sessionid_wallet", ConfigReader.getValue(user_info, "sessionid"));
            PrefsUtil.putString(activity, "usercode", ConfigReader.getValue(user_info, "usercode"));
            PrefsUtil.putString(activity, "sessionid", ConfigReader.getValue(user_info, "sessionid"));
            PrefsUtil.putString(activity, "is_open_paycard", isOpenPaycard);
            PrefsUtil.putString(activity, "totp_key", ConfigReader.getValue(user_info, "totp_key"));

            if (!"0".equals(isOpenPaycard)) {
                String walletInfo = ConfigReader.getValue(user_info, "wallet");
                String offlinePwd = ConfigReader.getValue(walletInfo, "offline_password");
                activity.username = ConfigReader.getValue(walletInfo, "username");
                PrefsUtil.putString(activity, "wallet_info", walletInfo);
                PrefsUtil.putString(activity, "offline_password", offlinePwd);
                PrefsUtil.putString(activity, "username", activity.username);
                PrefsUtil.putString(activity, "change_device", ConfigReader.getValue(walletInfo, "change_device"));
            }
            activity.username = ConfigReader.getValue(user_info, "nickname");
            PrefsUtil.putString(activity, "username", activity.username);

            String profile_info = ConfigReader.getData(resp_json);
            String ImageUrl = ConfigReader.getValue(profile_info, "avatar");
            String phone = ConfigReader.getValue(profile_info, "phone");
            PrefsUtil.putString(activity, "phone", phone);
            PrefsUtil.putString(activity, "userImageUrl", ImageUrl);
            PrefsUtil.putString(activity, "UserMessage", ConfigReader.getValue(profile_info, "message"));
            ToastUtils
                    .showLongToast(activity, "登录成功");
            activity.setResult(51);
            activity.finish();
        }
    }

}
