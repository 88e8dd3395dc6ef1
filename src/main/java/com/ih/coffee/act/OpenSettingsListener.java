/*
 * Opens OF_UserSettingAct on click, building the intent from the application context rather than
 * the activity.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.view.View;

 class OpenSettingsListener implements View.OnClickListener
 {

	final OF_UserCenterMainAct activity;
	
	OpenSettingsListener(OF_UserCenterMainAct af) 
	{
		activity = af;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.startActivity(new Intent(activity.getApplicationContext(), OF_UserSettingAct.class));

	}

}
