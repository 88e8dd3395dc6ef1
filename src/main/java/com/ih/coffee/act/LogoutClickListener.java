/*
 * Dialog button that logs the user out through LogoutUtils, using the home activity as the
 * context, and then dismisses the dialog.
 */
package com.ih.coffee.act;

import android.content.DialogInterface;

import com.ih.coffee.utils.LogoutUtils;

class LogoutClickListener implements DialogInterface.OnClickListener 
{
	final OF_AppHomeAct owner;
	
	LogoutClickListener( OF_AppHomeAct owner )
	{ this.owner = owner; }
	
	@Override
	public void onClick( DialogInterface dialog, int which )
	{
		LogoutUtils.logout(owner);
		dialog.dismiss();
	}
}
