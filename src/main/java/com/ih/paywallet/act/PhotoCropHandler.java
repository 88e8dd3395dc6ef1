/*
 * Continues the photo step of Pay_HelpForMoney after a bitmap is saved: it reads the "phoneTxt"
 * name from the message, stores it as the activity's picName, closes the progress dialog and
 * starts cropping the saved ".png" file.
 */
package com.ih.paywallet.act;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ih.paywallet.util.ImageFileUtils;

import java.io.File;

class PhotoCropHandler
    extends Handler
{
    final Pay_HelpForMoney activity;

    PhotoCropHandler(Pay_HelpForMoney activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        Bundle dataBundle = msg.getData();
        // Setting picName here is what lets the crop result be saved and uploaded under the same
        // name.
        activity.picName = dataBundle.getString("phoneTxt");
        File saveFile = ImageFileUtils.getImageFile(activity.picName + ".png", activity);
        activity.progressDialog.dismiss();
        activity.startPhotoZoom(Uri.fromFile(saveFile));
    }
}
