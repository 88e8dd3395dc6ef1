/*
 * Handles the update screen's two buttons, reading and changing the activity's fields directly.
 * Update starts a fresh download when storage was mounted and a url extra is present; cancel stops
 * the current task and finishes.
 */
package com.ih.coffee.update;

import android.graphics.Color;
import android.view.View;

import com.ih.coffee.R;
import com.ih.paywallet.util.StringUtil;

class ButtonClickListener implements View.OnClickListener {

	final AppUpdateAct activity;

	ButtonClickListener(AppUpdateAct activity) {

		super();

		this. activity = activity;

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.app_update_btn_update) {

			if (AppUpdateAct.AVAILABLE) {

				String downloadUrl = activity.getIntent().getStringExtra("url");
				String filePath = AppUpdateAct.getApkRootPath();

				if (StringUtil.isNotEmpty(downloadUrl)) {

					// Greying and disabling the button keeps a second tap from starting another
					// task.
					activity.mBtnUpdate.setTextColor(Color.GRAY);
					activity.mBtnUpdate.setClickable(false);
					activity.mDownloadAsyncTask = new DownloadAsyncTask(activity);
					activity.mDownloadAsyncTask.execute(downloadUrl, filePath);
					// An immediate refresh shows the starting counts.
					activity.mHandler.sendEmptyMessage(AppUpdateAct.UPDATE_PROGRESS);
				} else {
					activity.mHandler.sendEmptyMessage(AppUpdateAct.SHOW_TOAST_ERROR_SDCARD_UNKNOW);
				}
			} else {
				activity.mHandler.sendEmptyMessage(AppUpdateAct.SHOW_TOAST_ERROR_SDCARD_STATE);
			}

		} else if (v.getId() == R.id.app_update_btn_cancel) {
			activity.isCancel = true;
			activity.mDownloadAsyncTask.cancel(true);

			String update_type = activity.getIntent().getStringExtra("update_type");
			if (update_type.equals("2")) {
				// Type "2" finishes with result 2, every other type with result 1.
				activity.setResult(2);
				activity.finish();
			}else {
				activity.setResult(1);
				activity.finish();
			}

		}

	}

}
