/*
 * Button handler for ResultHandler's session-error dialog: it opens the login screen for a result,
 * then closes that dialog.
 */
package com.ih.paywallet.handler;

import android.content.Intent;
import android.view.View;

import com.ih.impl.config.ClassNameResolver;

class LoginRetryListener
		implements View.OnClickListener
{
	final ResultHandler handler;
	
	LoginRetryListener(ResultHandler resulthandler)
	{
		super();
		handler = resulthandler;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			// The login class is resolved by name at run time; if loading fails, only the stack
			// trace is printed, and the dialog is still dismissed below.
			Intent intent = new Intent(handler.activity,handler.activity.getClassLoader().loadClass(ClassNameResolver.getLoginClassName(handler.activity)));
			intent.putExtra("autoLogin", true);
			intent.putExtra("returnCode", true);
			intent.putExtra("fromCode", true);
			handler.activity.startActivityForResult(intent, 999);
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		handler.dialog.dismiss();
	}
}
