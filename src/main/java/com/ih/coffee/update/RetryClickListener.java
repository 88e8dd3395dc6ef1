/*
 * Runs the retry button of the failure dialog built by UpdateHandler: it closes that dialog,
 * cancels the old task and repeats the update button's start logic with the same url and storage
 * checks.
 */
package com.ih.coffee.update;

import android.graphics.Color;
import android.view.View;
import com.ih.paywallet.util.StringUtil;


class RetryClickListener implements View.OnClickListener {

	final UpdateHandler handler;

	RetryClickListener(UpdateHandler handler) {

		super();

		this. handler = handler;

	}

	@Override
	public void onClick(View v) {

		handler.activity.dialog.dismiss();
		// The old task is cancelled before a new one replaces it in the activity field.
		handler.activity.mDownloadAsyncTask.cancel(true);

		if (AppUpdateAct.AVAILABLE) {

			String downloadUrl = handler.activity.getIntent().getStringExtra("url");
			String filePath = AppUpdateAct.getApkRootPath();

			if (StringUtil.isNotEmpty(downloadUrl)) {

				handler.activity.mBtnUpdate.setTextColor(Color.GRAY);
				handler.activity.mBtnUpdate.setClickable(false);
				handler.activity.mDownloadAsyncTask = new DownloadAsyncTask(handler.activity);
				handler.activity.mDownloadAsyncTask.execute(downloadUrl, filePath);
				handler.activity.mHandler.sendEmptyMessage(AppUpdateAct.UPDATE_PROGRESS);
			} else {
				// An empty url reopens the same failure dialog.
				handler.activity.mHandler.sendEmptyMessage(AppUpdateAct.SHOW_TOAST_ERROR_SDCARD_UNKNOW);
			}
		} else {
			handler.activity.mHandler.sendEmptyMessage(AppUpdateAct.SHOW_TOAST_ERROR_SDCARD_STATE);
		}

	}

}
