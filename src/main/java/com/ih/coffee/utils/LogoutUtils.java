package com.ih.coffee.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Leaves the app for its page in the system settings, where the user grants the permissions;
 * coming back answers request 100, which asks for them again.
 */
public class LogoutUtils {

	public static void logout(Activity activity) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
		activity.startActivityForResult(intent, 100);
	}
}
