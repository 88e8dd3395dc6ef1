/*
 * Receives the result of an image upload for OF_UserCenterMainAct. On success it builds the full
 * image URL and passes it to mHandler2.updateAvatar. On failure it shows a message dialog and
 * closes the progress dialog.
 */
package com.ih.coffee.act;

import com.ih.paywallet.upyun.UploadTask;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.LogUtil;

/**
 * AvatarUploadCallback 刷新用户头像
 *
 */
class AvatarUploadCallback implements UploadTask.UploadCallback
  {
   final OF_UserCenterMainAct mainAct;

    AvatarUploadCallback (OF_UserCenterMainAct mainAct)
    {
     this.mainAct=mainAct;
    }
    @Override
    public void onUploadSuccess(String url) {
        // The upload returns a path, and the image host prefix is put in front of it to form the
        // full URL.
        mainAct.picUrl = "http://images.example"+url;
        LogUtil.log("DemoTest",mainAct.picUrl);
       mainAct.mHandler2.updateAvatar(mainAct.picUrl);

    }

    @Override
    public void onUploadFailed() {
        new MessageDialog(mainAct,"提示","图片上传失败!").show();
        mainAct.progressDialog.dismiss();
    }
}
