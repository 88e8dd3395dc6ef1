package com.ih.coffee.act;

import com.ih.coffee.upyun.UploadTask;
import com.ih.coffee.utils.LogUtils;
import com.ih.coffee.view.MessageDialog;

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
        // The upload returns a path, which gets the image host prefix. It is kept in picUrl
        // because the update handler later saves and displays it.
        mainAct.picUrl = "http://images.example"+url;
        LogUtils.log("DemoTest",mainAct.picUrl);
       mainAct.mHandler2.updateUserAvatar(mainAct.picUrl);

    }

    @Override
    public void onUploadFailure() {
        new MessageDialog(mainAct,"提示","图片上传失败!").show();
        mainAct.progressDialog.dismiss();
    }
}
