/*
 * Handles replies to password login, profile fetch and WeChat OAuth login on the login activity,
 * choosing by the base callback's message. Password login saves the session and wallet data to
 * preferences, uploads any stored push client id, then requests the profile. The profile reply
 * saves the avatar and phone and closes the activity with result 51. The WeChat branch saves both
 * sets of data from its one reply and closes at once.
 */
package com.ih.coffee.login;

import android.app.Activity;

import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.ToastUtils;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.StringUtil;
import com.ih.paywallet.util.ResponseParser;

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
            String user_info = ResponseParser.getData(resp_json);
            // The token and usercode come from the data object; the phone is first taken from what
            // the user typed and later replaced by the profile's phone.
            PrefsUtil.putString(activity, "tokenid", ResponseParser.getJsonString(user_info, "token"));
            PrefsUtil.setUserCode(activity, ResponseParser.getJsonString(user_info, "usercode"));
            PrefsUtil.putString(activity, "phone", activity.mUsernameEt.getText().toString());
            PrefsUtil.setSessionId(activity, ResponseParser.getJsonString(user_info, "sessionid"));
            // The session id is saved through both the activity and the application context.
            PrefsUtil.setSessionId(activity.getApplicationContext(), ResponseParser.getJsonString(user_info, "sessionid"));

            //保存用户钱包可用标识
            String isOpenPaycard = ResponseParser.getJsonString(user_info, "is_open_paycard");

            // The same session id is also kept under the sessionid_wallet and sessionid keys.
            PrefsUtil.putString(activity, "sessionid_wallet", ResponseParser.getJsonString(user_info, "sessionid"));
            PrefsUtil.putString(activity, "usercode", ResponseParser.getJsonString(user_info, "usercode"));
            PrefsUtil.putString(activity, "sessionid", ResponseParser.getJsonString(user_info, "sessionid"));
            PrefsUtil.putString(activity, "is_open_paycard", isOpenPaycard);
            PrefsUtil.putString(activity, "totp_key", ResponseParser.getJsonString(user_info, "totp_key"));

            // Any flag value other than the string "0", for example "1", saves the nested wallet
            // object and its fields.
            if (!"0".equals(isOpenPaycard)) {
                String walletInfo = ResponseParser.getJsonString(user_info, "wallet");
                String offlinePwd = ResponseParser.getJsonString(walletInfo, "offline_password");
                // The activity's username takes the wallet's username.
                activity.username = ResponseParser.getJsonString(walletInfo, "username");
                PrefsUtil.putString(activity, "wallet_info", walletInfo);
                PrefsUtil.putString(activity, "offline_password", offlinePwd);
                PrefsUtil.putString(activity, "username", activity.username);
                PrefsUtil.putString(activity, "change_device", ResponseParser.getJsonString(walletInfo, "change_device"));
            }

            String client_id = PrefsUtil.getString(activity, "clientid");
            // The push token is uploaded only when a client id is stored and is not the
            // "___no_data___" placeholder.
            if (StringUtil.isNotEmpty(client_id) && !client_id.equals("___no_data___")) {
                activity.mHandler.uploadPushToken(client_id);
            }

            // The activity stays open until the profile reply, handled below, finishes it.
            activity.mBaseHandler.requestProfiles();
        } else if (message.equals(ApiEndpoints.USER_AUTH_GET_PROFILE)) {
            String profile_info = ResponseParser.getData(resp_json);
            String ImageUrl = ResponseParser.getJsonString(profile_info, "avatar");
            String phone = ResponseParser.getJsonString(profile_info, "phone");
            // Replaces the phone saved from the input field with the server's value.
            PrefsUtil.putString(activity, "phone", phone);
            PrefsUtil.putString(activity, "userImageUrl", ImageUrl);
            PrefsUtil.putString(activity, "UserMessage", ResponseParser.getJsonString(profile_info, "message"));
            // Result 51 is set before finish so the starting activity receives it.
            activity.setResult(51);
            activity.finish();
        } else if (message.equals(ApiEndpoints.USER_AUTH_WX_OAUTH)) {
            // Same session and wallet storage as password login, but with no push upload and no
            // separate profile request.
            String user_info = ResponseParser.getData(resp_json);
            PrefsUtil.putString(activity, "tokenid", ResponseParser.getJsonString(user_info, "token"));
            PrefsUtil.setUserCode(activity, ResponseParser.getJsonString(user_info, "usercode"));
            PrefsUtil.putString(activity, "phone", activity.mUsernameEt.getText().toString());
            PrefsUtil.setSessionId(activity, ResponseParser.getJsonString(user_info, "sessionid"));
            PrefsUtil.setSessionId(activity.getApplicationContext(), ResponseParser.getJsonString(user_info, "sessionid"));

            //保存用户钱包可用标识
            String isOpenPaycard = ResponseParser.getJsonString(user_info, "is_open_paycard");

            PrefsUtil.putString(activity, "sessionid_wallet", ResponseParser.getJsonString(user_info, "sessionid"));
            PrefsUtil.putString(activity, "usercode", ResponseParser.getJsonString(user_info, "usercode"));
            PrefsUtil.putString(activity, "sessionid", ResponseParser.getJsonString(user_info, "sessionid"));
            PrefsUtil.putString(activity, "is_open_paycard", isOpenPaycard);
            PrefsUtil.putString(activity, "totp_key", ResponseParser.getJsonString(user_info, "totp_key"));

            if (!"0".equals(isOpenPaycard)) {
                String walletInfo = ResponseParser.getJsonString(user_info, "wallet");
                String offlinePwd = ResponseParser.getJsonString(walletInfo, "offline_password");
                activity.username = ResponseParser.getJsonString(walletInfo, "username");
                PrefsUtil.putString(activity, "wallet_info", walletInfo);
                PrefsUtil.putString(activity, "offline_password", offlinePwd);
                PrefsUtil.putString(activity, "username", activity.username);
                PrefsUtil.putString(activity, "change_device", ResponseParser.getJsonString(walletInfo, "change_device"));
            }
            // The nickname then replaces any wallet username, both on the activity and in
            // preferences.
            activity.username = ResponseParser.getJsonString(user_info, "nickname");
            PrefsUtil.putString(activity, "username", activity.username);

            // The profile fields are read from the same data object as the login fields.
            String profile_info = ResponseParser.getData(resp_json);
            String ImageUrl = ResponseParser.getJsonString(profile_info, "avatar");
            String phone = ResponseParser.getJsonString(profile_info, "phone");
            PrefsUtil.putString(activity, "phone", phone);
            PrefsUtil.putString(activity, "userImageUrl", ImageUrl);
            PrefsUtil.putString(activity, "UserMessage", ResponseParser.getJsonString(profile_info, "message"));
            ToastUtils
                    .showLongToast(activity, "登录成功");
            activity.setResult(51);
            activity.finish();
        }
    }

}
