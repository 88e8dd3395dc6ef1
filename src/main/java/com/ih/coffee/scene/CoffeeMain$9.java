package com.ih.coffee.scene;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ih.paywallet.util.ImageFileUtils;

import java.io.File;

/**
 * Stores the saved image name so the crop result is saved and uploaded under it, then dismisses
 * the progress dialog and crops "<phoneTxt>.png".
 */
class CoffeeMain$9 extends Handler {
	final CoffeeMain activity;

	CoffeeMain$9(CoffeeMain main) {
		super();
		activity = main;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle b = msg.getData();
		String phoneTxt = b.getString("phoneTxt");
		activity.phoneTxtName = phoneTxt;
		File offsHeadImgFile = ImageFileUtils.getImageFile((phoneTxt + ".png"),
				activity);
		activity.progressDialog.dismiss();
		activity.startPhotoZoom(Uri.fromFile(offsHeadImgFile));
	}
}
