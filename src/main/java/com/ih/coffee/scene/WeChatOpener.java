/*
 * Starts another app's launcher screen whenever the confirm dialog answers, whatever the status.
 * If starting fails, for example because that app is not installed, the exception is logged and a
 * toast asks the user to check.
 */
package com.ih.coffee.scene;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.Toast;

import com.ih.coffee.view.ConfirmDialog;
import com.ih.impl.util.LogUtil;

class WeChatOpener implements ConfirmDialog.ConfirmListener {
	final CoffeeMain activity;

	WeChatOpener(CoffeeMain activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean status) {
		Intent i = new Intent();
		try {
			ComponentName comp = new ComponentName("com.tencent.mm",
					"com.tencent.mm.ui.LauncherUI");
			i.setComponent(comp);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setAction("android.intent.action.VIEW");
			activity.startActivity(i);
		} catch (Exception e) {
			LogUtil.log("微信 Status", e.toString());
			Toast.makeText(activity, "请查看是否安装微信应用", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
