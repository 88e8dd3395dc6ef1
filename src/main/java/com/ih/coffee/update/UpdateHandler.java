/*
 * Turns the activity's message codes into UI work: storage errors open plain dialogs, the failure
 * code opens a retry dialog, and progress messages refresh the labels and bar from the activity's
 * counters.
 */
package com.ih.coffee.update;

import android.os.Handler;
import android.os.Message;

import com.ih.coffee.view.MessageDialog;

class UpdateHandler extends Handler {

	final AppUpdateAct activity;

	UpdateHandler(AppUpdateAct activity) {

		super();

		this. activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

		case AppUpdateAct.SHOW_TOAST_ERROR_SDCARD_STATE:

			activity.dialog = new MessageDialog(activity, "提示", "没有找到SD卡，请检查SD卡是否正常！");
			activity.dialog.show();

			break;

		case AppUpdateAct.SHOW_TOAST_ERROR_SDCARD_SIZE:

			activity.dialog = new MessageDialog(activity, "提示", "SD卡空间不足，请清理之后再升级！");
			activity.dialog.show();

			break;

		case AppUpdateAct.SHOW_TOAST_ERROR_SDCARD_UNKNOW:

			activity.dialog = new MessageDialog(activity, "提示", "更新失败，请检查网络状态是否稳定！", new RetryClickListener(this),false);
			activity.dialog.setButtonTexts("重试", "取消");
			activity.dialog.show();

			break;

		case AppUpdateAct.UPDATE_PROGRESS:

			// Example: 512,000 of 2,048,000 bytes gives 25%; before the size arrives both are 0,
			// the float division is NaN and the cast yields 0.
			int progress = (int) ((float) activity.downloadSize / activity.fileSize * 100);
			/* 设置进度条 */
			activity.mTvProgress.setText(progress + "%");
			// Sizes are truncated to whole KB, so 1,500 bytes shows as 1KB.
			activity.mTvSize.setText((int) (activity.downloadSize / 1024f) + "KB/" + (int) (activity.fileSize / 1024f) + "KB");

			activity.mQbProgress.setProgress(activity.downloadSize);

			break;

		}

	}

}
