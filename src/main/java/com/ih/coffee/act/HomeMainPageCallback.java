/*
 * Handles the mall home-page reply on the home screen: it shows the timing text, caches the reply
 * under MainPageInfo, asks for a version check with the installed versionCode and restarts timing.
 * HomeRequestCallback reaches this step by calling loadMainPage after the init reply. Other
 * messages are ignored.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;

class HomeMainPageCallback extends MallStoreHttpCallback
{
	final OF_AppHomeAct owner;
	
	HomeMainPageCallback( OF_AppHomeAct owner, Activity cx )
	{
		super( cx );
		this.owner = owner;
	}

	@Override public void handleResult( String message, String rs )
	{
		if ( message.equals( ApiConstants.allcmallHomePageApi ) )
		{
			TextView txt = (TextView) owner.findViewById( R.id.timeTxt2 );
			txt.setText( owner.getTimeRecord( true, rs ) );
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
			owner.startTimeRecord( true );
		}
	}
}
