/*
 * Handles the re-login button of the session-timeout dialog by starting the login activity for a
 * result with request code 999.
 */
package com.ih.mallstore.handler;

import android.content.Intent;
import android.view.View;

import com.ih.impl.config.ClassNameResolver;
import com.ih.paywallet.util.DialogUtil;

	/**
	 * 会话超时，重新登录按钮监听类
	 */
	class ReLoginClickListener implements View.OnClickListener{
		MallStoreHttpCallback callback;
		ReLoginClickListener(MallStoreHttpCallback callback){
			this.callback = callback;
		}
		
		@Override
		public void onClick(View v) {
			Intent intent;
			try {
				// The login class name is resolved at run time. If it cannot be loaded, the stack
				// trace is printed and no activity starts, but the dialog is still dismissed.
				intent = new Intent(callback.activity, callback.activity.getClassLoader()
		        		.loadClass(ClassNameResolver.getLoginClassName(callback.activity)));
				intent.putExtra("autoLogin", true);
				intent.putExtra("returnCode", true);
				intent.putExtra("fromCode", true);
				callback.activity.startActivityForResult(intent, 999);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			DialogUtil.dismissDialog();
		}
		
	}
