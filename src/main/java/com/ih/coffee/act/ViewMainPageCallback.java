/*
 * On the intro view, caches the mall home-page reply under MainPageInfo and then asks for a
 * version check with the installed versionCode. It sets no timing text, and other messages are
 * ignored.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;

class ViewMainPageCallback extends MallStoreHttpCallback
{
	final OF_AppHomeViewAct owner;
	
	ViewMainPageCallback( OF_AppHomeViewAct owner, Activity cx )
	{
		super( cx );
		this.owner = owner;
	}

	@Override public void handleResult( String message, String rs )
	{
		if ( message.equals( ApiConstants.allcmallHomePageApi ) )
		{
			PrefsUtil.putString( owner.getApplicationContext(), "MainPageInfo", rs );
			// If the package lookup fails, ver stays "0" so the version check is still sent.
			String ver = "0";
			try
			{
				ver = owner.getPackageManager().getPackageInfo( owner.getPackageName(), 0 ).versionCode + "";
			}
			catch ( PackageManager.NameNotFoundException e ) {
				e.printStackTrace();
			}
			owner.handler.checkVersion( ver );
		}
	}
}
