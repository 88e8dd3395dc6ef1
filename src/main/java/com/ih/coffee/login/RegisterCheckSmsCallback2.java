package com.ih.coffee.login;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.R;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.StringUtils;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.ConfigReader;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.act.RegisterFinish;

class RegisterCheckSmsCallback2 extends LoadingCallback {
    final AppRegisterCheckSmsAct registerAct;

    RegisterCheckSmsCallback2(AppRegisterCheckSmsAct act, Activity activity, boolean showLoading) {
        super(activity, showLoading);
        this.registerAct = act;
    }

    @Override
    public void onSuccess(String response) {
        if (ApiConstants.userSmsAuthCodeApi.equals(this.message)) {
            String data = ConfigReader.extractData(response);
            this.registerAct.uuid = ConfigReader.getValue(data, "uuid");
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
            String data = ConfigReader.extractData(response);
            PrefsUtil.saveUserCode(this.registerAct, ConfigReader.getValue(data, "usercode"));
            PrefsUtil.saveSessionId(this.registerAct, ConfigReader.getValue(data, "sessionid"));
            PrefsUtil.putString(this.registerAct, "tokenid", ConfigReader.getValue(data, "token"));
            PrefsUtil.saveSessionId(this.registerAct.getApplicationContext(), ConfigReader.getValue(data, "sessionid"));
            String isOpenPaycard = ConfigReader.getValue(data, "is_open_paycard");
            PrefsUtil.putString(this.registerAct, "sessionid_wallet", ConfigReader.getValue(data, "sessionid"));
            PrefsUtil.putString(this.registerAct, "usercode", ConfigReader.getValue(data, "usercode"));
            PrefsUtil.putString(this.registerAct, "sessionid", ConfigReader.getValue(data, "sessionid"));
            PrefsUtil.putString(this.registerAct, "is_open_paycard", isOpenPaycard);
            PrefsUtil.putString(this.registerAct, "totp_key", ConfigReader.getValue(data, "totp_key"));
            PrefsUtil.putString(this.registerAct, "phone", ConfigReader.getValue(data, "reg_username"));
            if (!"0".equals(isOpenPaycard)) {
                String wallet = ConfigReader.getValue(data, "wallet");
                String offlinePassword = ConfigReader.getValue(wallet, "offline_password");
                String walletUsername = ConfigReader.getValue(wallet, "username");
                PrefsUtil.putString(this.registerAct, "wallet_info", wallet);
                PrefsUtil.putString(this.registerAct, "offline_password", offlinePassword);
                PrefsUtil.putString(this.registerAct, "username", walletUsername);
                PrefsUtil.putString(this.registerAct, "change_device", ConfigReader.getValue(wallet, "change_device"));
            }

            String clientId = PrefsUtil.getString(this.registerAct, "clientid");
            if (StringUtils.isNotEmpty(clientId) && !clientId.equals("___no_data___")) {
                this.registerAct.mHandler.bindClientId(clientId);
            }

            this.registerAct.startActivity(new Intent(this.registerAct, RegisterFinish.class));
            this.registerAct.finish();
        }
    }

    @Override
    public void showErrorDialog(String message, String code) {
        if (code.equals("-301007")) {
            this.registerAct.dialog = new MessageDialog(this.registerAct, code, "尊敬的用户您好，您已经是小付通行证用户，请直接登录", new FinishOnClickListener(this), true);
            this.registerAct.dialog.show();
        } else {
            super.showErrorDialog(message, code);
        }

    }
}
