/*
 * Confirms the exit dialog on OF_UserSettingAct: it dismisses the dialog, then exits the app
 * through AppUtils.exitApp.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.coffee.utils.AppUtils;

class LogoutConfirmListener implements View.OnClickListener
 {
 final OF_UserSettingAct settingAct;

    LogoutConfirmListener(OF_UserSettingAct act)
     {
       this.settingAct=act;
        }
   @Override
	public void onClick(View v) {
		settingAct.dialog.dismiss();
		AppUtils.exitApp();

		}
}
