/*
 * Dialog button handler for B1_JYQuery.DetailTask: it resolves the login activity class by name,
 * starts it with returnCode, fromCode and autoLogin set to true, and dismisses the dialog. If the
 * class cannot be loaded, no screen opens but the dialog still closes.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

import com.ih.impl.config.ClassNameResolver;
import com.ih.paywallet.util.DialogUtil;

class RelaunchClickListener implements View.OnClickListener {

	final B1_JYQuery.DetailTask task;

	RelaunchClickListener(B1_JYQuery.DetailTask detailtask) {
		super();
		task = detailtask;
	}

	public void onClick(View view) {
		Intent intent;
		Class curClass;
		try {
			curClass = task.activity.getClassLoader().loadClass(
					ClassNameResolver.getLoginClassName(task.activity));
			intent = new Intent(task.activity, curClass);
			intent.putExtra("returnCode", true);
			intent.putExtra("fromCode", true);
			intent.putExtra("autoLogin", true);
			task.activity.startActivity(intent);

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		DialogUtil.dismissDialog();

	}
}
