/*
 * Upload result handler for MyWallet_SettingsAct. On success it dismisses the progress dialog,
 * puts the image host in front of the returned path and gives the full URL to the current
 * SettingsFragment. On failure it shows an alert and dismisses the dialog.
 */
package com.ih.paywallet.fragment;

import com.ih.impl.util.LogUtil;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.upyun.UploadTask;

class SettingsUploadCallback implements UploadTask.UploadCallback {
	final MyWallet_SettingsAct activity;

	SettingsUploadCallback(MyWallet_SettingsAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onUploadSuccess(String picAddress) {
		activity.progressDialog.dismiss();
		String url = "http://image-bucket.example" + picAddress;
		// The cast on the next line needs activity.curFragment to be a SettingsFragment when the
		// upload succeeds.
		LogUtil.log("totp", url);
		((SettingsFragment)activity.curFragment).setAvatarUrl(url);
	}

	@Override
	public void onUploadFailed() {
		DialogUtil.showAlertDialog(activity, "提示", "图片上传失败!");
		activity.progressDialog.dismiss();
	}
}
