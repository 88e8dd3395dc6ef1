/*
 * Passes the version-check response to OF_UserSettingAct. Responses from any other API are
 * ignored.
 */
package com.ih.coffee.act;

import android.app.Activity;

import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.login.ApiConstants;

/**
 * OF_UserSettingAct回调
 *
 */
class SettingVersionResponseHandler extends LoadingCallback {

    final OF_UserSettingAct settingAct;

      SettingVersionResponseHandler( OF_UserSettingAct settingAct,Activity activity, boolean indicatorEnabled)
       {
          super(activity,indicatorEnabled);
          this.settingAct=settingAct;
       }

    @Override
    public void onSuccess (String result)
    {
        String apiName=this.message;
        // The name is compared against the login module's ApiConstants, the same constant
        // SettingClickListener's check is expected to use.
        if (apiName.equals(ApiConstants.baseSysCheckVersionApi))
         {
          settingAct.checkVersion(result);
         }
    }
}
