/*
 * Receives image upload results. On success it closes the progress dialog, logs the full image
 * address built from a fixed prefix and the returned path, and shows the image. On failure it
 * shows an alert and closes the dialog.
 */
package com.ih.paywallet.act;

import com.ih.impl.util.LogUtil;
import com.ih.paywallet.upyun.UploadTask;
import com.ih.paywallet.util.DialogUtil;

class ImageUploadCallback implements UploadTask.UploadCallback {
	
	final Pay_HelpForMoney activity;
	
	ImageUploadCallback(Pay_HelpForMoney activity) {
		this.activity = activity;
	}

	@Override
	public void onUploadSuccess(String imgUrl) {
		activity.progressDialog.dismiss();
		String url = "http://pictures.example" + imgUrl;
		LogUtil.log("totp", url);
		activity.seImageView(url);
	}

	@Override
	public void onUploadFailed() {
		DialogUtil.showAlertDialog(activity, "提示", "图片上传失败!");
		activity.progressDialog.dismiss();
	}
}
