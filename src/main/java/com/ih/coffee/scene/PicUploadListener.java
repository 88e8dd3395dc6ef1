package com.ih.coffee.scene;

import com.ih.coffee.upyun.UploadTask;
import com.ih.coffee.utils.LogUtils;
import com.ih.coffee.view.MessageDialog;

class PicUploadListener implements UploadTask.UploadCallback {
	final CoffeeMain activity;

	PicUploadListener(CoffeeMain activity) {
		this.activity = activity;
	}

	@Override
	public void onUploaded(String url) {
		activity.picUrl = "http://pic-bucket.example" + url;
		LogUtils.debug("DemoTest", activity.picUrl);
		activity.mHandler.updateAvatar(activity.picUrl);
	}

	@Override
	public void onUploadFailed() {
		new MessageDialog(activity, "提示", "图片上传失败!").show();
		activity.progressDialog.dismiss();
	}
}
