/*
 * Receives the outcome of an image upload. On success it stores the full picture URL and requests
 * an avatar update; on failure it shows a notice and dismisses the progress dialog.
 */
package com.ih.coffee.scene;

import com.ih.paywallet.upyun.UploadTask;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.LogUtil;

class PicUploadListener implements UploadTask.UploadCallback {
	final CoffeeMain activity;

	PicUploadListener(CoffeeMain activity) {
		this.activity = activity;
	}

	@Override
	public void onUploadSuccess(String url) {
		// The returned path is appended to a fixed host prefix.
		activity.picUrl = "http://pic-bucket.example" + url;
		LogUtil.log("DemoTest", activity.picUrl);
		activity.mHandler.updateAvatar(activity.picUrl);
	}

	@Override
	public void onUploadFailed() {
		new MessageDialog(activity, "提示", "图片上传失败!").show();
		activity.progressDialog.dismiss();
	}
}
