package com.ih.coffee.utils;

import android.content.Context;

/**
 * Screen sizes, and the keys that screens share for the taste list and a chosen location.
 */
public class ScreenUtils {

	/** The merchant's taste list JSON is kept in the settings under this key. */
	public static final String TASTE_KEY = "taste_list";

	/** Extras of a chosen location: latitude and longitude as doubles, the address as text. */
	public static final String EXTRA_LATITUDE = "latitude";
	public static final String EXTRA_LONGITUDE = "longitude";
	public static final String EXTRA_ADDRESS = "address";

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/** The status bar height in pixels, 0 when the system declares none. */
	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	/** True for screens taller than 16:9. */
	public static boolean isTallScreen(Context context) {
		return getScreenHeight(context) * 9 > getScreenWidth(context) * 16;
	}
}
