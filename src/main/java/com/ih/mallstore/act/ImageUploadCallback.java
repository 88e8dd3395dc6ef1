/*
 * Receives the outcome of an image upload for the return-edit screen; both outcomes close the
 * progress dialog. On success the returned path is prefixed with the upload host and passed to
 * seImageView; on failure an alert is shown.
 */
package com.ih.mallstore.act;

import com.ih.impl.util.LogUtil;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.upyun.UploadTask;

class ImageUploadCallback implements UploadTask.UploadCallback {
    final SC_GoodsRejectedEdit edit;

    ImageUploadCallback(SC_GoodsRejectedEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onUploadSuccess(String url) {
        edit.progressDialog.dismiss();
        String orgPath = "http://uploads.example" + url;
        LogUtil.log("totp", orgPath);
        edit.seImageView(orgPath);
    }

    @Override
    public void onUploadFailed() {
        DialogUtil.showAlertDialog(edit, "提示", "图片上传失败!");
        edit.progressDialog.dismiss();
    }
}
