/*
 * Drives the three-step registration screen from server responses, branching on the method name in
 * message. The SMS-code response stores the uuid and moves from state 1 to the second view, and a
 * passed code check moves to the third view. A successful register stores session, user and wallet
 * fields in preferences, uploads the saved push client id if there is one, opens RegisterFinish
 * and closes this screen. An error with code -301007 gets a custom dialog whose button finishes
 * the activity; any other error falls back to the default dialog.
 */
package com.ih.coffee.login;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.R;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.act.RegisterFinish;
import com.ih.paywallet.util.StringUtil;
import com.ih.paywallet.util.ResponseParser;

class RegisterCheckSmsCallback2 extends LoadingCallback {
    final AppRegisterCheckSmsAct registerAct;

    RegisterCheckSmsCallback2(AppRegisterCheckSmsAct act, Activity activity, boolean showLoading) {
        super(activity, showLoading);
        this.registerAct = act;
    }

    @Override
    public void onSuccess(String response) {
        if (ApiConstants.userSmsAuthCodeApi.equals(this.message)) {
            String data = ResponseParser.getData(response);
            this.registerAct.uuid = ResponseParser.getJsonString(data, "uuid");
            // The view advances only in state 1; unlike ForgetPasswordCallback, this branch leaves
            // mTwoIv's clickable flag unchanged.
            if (this.registerAct.mViewState == 1) {
                this.registerAct.mContentLayout.removeAllViews();
                this.registerAct.setTwoView(this.registerAct.mPhoneNumEt.getText().toString());
                this.registerAct.mOneIv.setImageResource(R.drawable.app_fee_point);
                this.registerAct.mOneIv.setClickable(false);
                this.registerAct.mTwoIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
                this.registerAct.time.start();
            }
        } else if (ApiConstants.userCheckSmsAuthCodeApi.equals(this.message)) {
            this.registerAct.mContentLayout.removeAllViews();
            this.registerAct.setThreeView();
            this.registerAct.mTwoIv.setImageResource(R.drawable.app_fee_point);
            this.registerAct.mTwoIv.setClickable(false);
            this.registerAct.mThreeIv.setImageResource(R.drawable.app_fee_ok_btn_unpressed);
        } else if (ApiConstants.userRegisterApi.equals(this.message)) {
            // The session id is written through setSessionId twice, once with the activity and
            // once with the application context, and again under the plain "sessionid" and
            // "sessionid_wallet" keys, so code reading any of these sees the new session.
            String data = ResponseParser.getData(response);
            PrefsUtil.setUserCode(this.registerAct, ResponseParser.getJsonString(data, "usercode"));
            PrefsUtil.setSessionId(this.registerAct, ResponseParser.getJsonString(data, "sessionid"));
            PrefsUtil.putString(this.registerAct, "tokenid", ResponseParser.getJsonString(data, "token"));
            PrefsUtil.setSessionId(this.registerAct.getApplicationContext(), ResponseParser.getJsonString(data, "sessionid"));
            String isOpenPaycard = ResponseParser.getJsonString(data, "is_open_paycard");
            PrefsUtil.putString(this.registerAct, "sessionid_wallet", ResponseParser.getJsonString(data, "sessionid"));
            PrefsUtil.putString(this.registerAct, "usercode", ResponseParser.getJsonString(data, "usercode"));
            PrefsUtil.putString(this.registerAct, "sessionid", ResponseParser.getJsonString(data, "sessionid"));
            PrefsUtil.putString(this.registerAct, "is_open_paycard", isOpenPaycard);
            PrefsUtil.putString(this.registerAct, "totp_key", ResponseParser.getJsonString(data, "totp_key"));
            PrefsUtil.putString(this.registerAct, "phone", ResponseParser.getJsonString(data, "reg_username"));
            // Wallet fields are stored for any is_open_paycard value other than exactly "0".
            // wallet is a nested JSON string that is stored whole and also parsed for individual
            // fields.
            if (!"0".equals(isOpenPaycard)) {
                String wallet = ResponseParser.getJsonString(data, "wallet");
                String offlinePassword = ResponseParser.getJsonString(wallet, "offline_password");
                String walletUsername = ResponseParser.getJsonString(wallet, "username");
                PrefsUtil.putString(this.registerAct, "wallet_info", wallet);
                PrefsUtil.putString(this.registerAct, "offline_password", offlinePassword);
                PrefsUtil.putString(this.registerAct, "username", walletUsername);
                PrefsUtil.putString(this.registerAct, "change_device", ResponseParser.getJsonString(wallet, "change_device"));
            }

            // "___no_data___" is treated like an empty id, so the upload runs only for a real
            // stored client id.
            String clientId = PrefsUtil.getString(this.registerAct, "clientid");
            if (StringUtil.isNotEmpty(clientId) && !clientId.equals("___no_data___")) {
                this.registerAct.mHandler.uploadPushToken(clientId);
            }

            // RegisterFinish is started before finish, so it takes this screen's place once the
            // activity closes.
            this.registerAct.startActivity(new Intent(this.registerAct, RegisterFinish.class));
            this.registerAct.finish();
        }
    }

    @Override
    public void showErrorDialog(String message, String code) {
        // -301007 gets a dialog telling the user they already have an account and should log in;
        // its button, through FinishOnClickListener, closes registration.
        if (code.equals("-301007")) {
            this.registerAct.dialog = new MessageDialog(this.registerAct, code, "尊敬的用户您好，您已经是小付通行证用户，请直接登录", new FinishOnClickListener(this), true);
            this.registerAct.dialog.show();
        } else {
            super.showErrorDialog(message, code);
        }

    }
}
