/*
 * Logs the user out from the settings confirmation dialog. It closes the dialog that
 * SettingClickListener stored on the activity. It then overwrites the saved login data with the
 * ___no_data___ marker and returns to the home activity.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.CommonUtils;

class LogoutClickListener2 implements View.OnClickListener
 {
  final  SettingClickListener settingListener;
    LogoutClickListener2(SettingClickListener settingListener)
    {
     this.settingListener=settingListener;
    }
	@Override
	public void onClick(View v)
	{
		settingListener.settingAct.dialog.dismiss();
		// The marker is written rather than removing the keys. Code such as
		// UserInfoResponseHandler compares values against ___no_data___ to treat them as absent.
		PrefsUtil.saveLoginInfo(settingListener.settingAct, "___no_data___");
		PrefsUtil.putString(settingListener.settingAct, "tokenid", "___no_data___");
		PrefsUtil.putString(settingListener.settingAct, "phone", "___no_data___");
		PrefsUtil.putString(settingListener.settingAct, "username", "___no_data___");
		PrefsUtil.putString(settingListener.settingAct, "userImageUrl", "___no_data___");
       PrefsUtil.putString(settingListener.settingAct,"UserMessage","___no_data___");
		// The home activity starts only after every key has been cleared, so it reads a logged-out
		// state.
		CommonUtils.startHomeActivity(settingListener.settingAct);

	}
}
