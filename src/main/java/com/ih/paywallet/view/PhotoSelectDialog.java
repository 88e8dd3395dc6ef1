package com.ih.paywallet.view;

import android.app.Activity;
import android.content.Intent;

import com.ih.paywallet.util.CommonUtils;

/**
 * The photo picker of the settings screen: the camera answers under request code 1 and the
 * gallery under 2, and getImagePathFromResult turns either answer into a file path.
 */
public class PhotoSelectDialog extends PhotoPickDialog {

	public PhotoSelectDialog(Activity activity) {
		super(activity, 1, 2);
	}

	/** The chosen image's file, or null when there is none. */
	public static String getImagePathFromResult(Activity activity, int requestCode, Intent data) {
		if (requestCode == 1) {
			return CAMERA_FILE;
		}
		if (data == null || data.getData() == null) {
			return null;
		}
		return CommonUtils.getFilePathFromUri(activity, data.getData());
	}
}
