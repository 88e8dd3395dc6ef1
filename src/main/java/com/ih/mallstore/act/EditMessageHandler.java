/*
 * Takes a picture base name from a message's data, stores it on the return-request activity,
 * closes that activity's progress dialog and opens the crop screen on the matching .png file.
 */
package com.ih.mallstore.act;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ih.paywallet.util.ImageFileUtils;

import java.io.File;

class EditMessageHandler extends Handler {

    final SC_GoodsRejectedEdit activity;
    EditMessageHandler(SC_GoodsRejectedEdit activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle data = msg.getData();
        activity.picName = data.getString("phoneTxt");
        // The .png suffix matches the name the crop result is later saved and uploaded under in
        // onActivityResult.
        File pictureFile = ImageFileUtils.getImageFile(activity.picName + ".png", activity );
        activity.progressDialog.dismiss();
        activity.startPhotoZoom(Uri.fromFile(pictureFile));
    }
}
