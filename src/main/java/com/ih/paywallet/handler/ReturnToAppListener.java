/*
 * Sends the user back to the host app's login screen. On click, it loads the class named by
 * ClassNameResolver through the task context's class loader. It then starts that class as an
 * activity with the returnCode, fromCode and autoLogin extras set to true.
 */
package com.ih.paywallet.handler;

import android.content.Intent;
import android.view.View;

import com.ih.impl.config.ClassNameResolver;
import com.ih.paywallet.util.DialogUtil;

class ReturnToAppListener implements View.OnClickListener
{
	final WalletHttpAsyncTask task;

	//返回宿主Apk
	ReturnToAppListener(WalletHttpAsyncTask task)
	{
		this.task = task;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			Class clazz = this.task.mContext.getClassLoader().loadClass(ClassNameResolver.getLoginClassName(this.task.mContext));
			Intent intent = new Intent(this.task.mContext, clazz);
			intent.putExtra("returnCode", true);
			intent.putExtra("fromCode", true);
			intent.putExtra("autoLogin", true);
			this.task.mContext.startActivity(intent);
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		// This runs after the try/catch, so the dialog closes even when the class is not found and
		// no activity starts.
		DialogUtil.dismissDialog();
	}
}
