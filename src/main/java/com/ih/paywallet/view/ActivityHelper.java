package com.ih.paywallet.view;

import android.app.Activity;

import com.ih.paywallet.R;

/**
 * Gives a screen that does not extend the app's frame activities the frame's status bar colour.
 */
public class ActivityHelper {

	public static void init(Activity activity) {
		StatusBarUtil.setStatusBarColor2(activity, activity.getResources().getColor(R.color.status_bar));
	}
}
