/*
 * Finishes the avatar change on OF_UserCenterMainAct once the user-update call succeeds. It reads
 * the dialog, picUrl, image loader, view and options from the activity. On failure, or when an
 * error dialog is shown, it first dismisses the activity's progress dialog and then falls back to
 * LoadingCallback's handling.
 */
package com.ih.coffee.act;

import android.app.Activity;

import com.ih.coffee.http.LoadingCallback;
import com.ih.impl.util.PrefsUtil;
import com.lidroid.xutils.exception.HttpException;

/**
 * AvatarUpdateResponseHandler用于当保存用户信息成功时触发
 *
 *
 */
class AvatarUpdateResponseHandler extends LoadingCallback {

   final OF_UserCenterMainAct mainAct;

    AvatarUpdateResponseHandler (OF_UserCenterMainAct mainAct,Activity activity, boolean indicatorEnabled)
     {
      super(activity,indicatorEnabled);
      this.mainAct=mainAct;
     }

    @Override
    public void onSuccess (String result)
    {
            String apiName=this.message;
            // Success responses from any other API are ignored here.
            if (apiName.equals("ih.xdining.user.update"))
             {
                  mainAct.progressDialog.dismiss();
                  // The new URL is cached under userImageUrl before the header image is redrawn
                  // from that same URL.
                  PrefsUtil.putString(mainAct, "userImageUrl", mainAct.picUrl);
                  mainAct.imageloader.displayImage(mainAct.picUrl, mainAct.head_Img, mainAct.options);
             }

    }
    @Override
    public void onFailure(HttpException e, String s)
    {
       // Dismissing here means a failed save does not leave the upload's progress dialog on
       // screen.
       mainAct.progressDialog.dismiss();
       super.onFailure(e,s);
    }
    @Override
    public void showErrorDialog(String str,String title)
    {
        mainAct.progressDialog.dismiss();
        super.showErrorDialog(str,title);
    }
}
