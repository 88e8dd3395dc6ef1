/*
 * Supplies screen width, height and a scale factor, and caches width and height as strings in
 * preferences so later calls skip the display lookup. cacheScreenMetrics fills both the
 * preferences and the static fields. The getters call it only when the stored value equals the
 * "___no_data___" marker.
 */
package com.ih.mallstore.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

import com.ih.impl.util.PrefsUtil;

public class ScreenInfo {
	
	public static int getScreenWidth(Activity activity) {
		String screenWidth = PrefsUtil.getString(activity, "SCREEN_WIDTH");
		if (screenWidth.equals("___no_data___")) {
			cacheScreenMetrics(activity);
			screenWidth = PrefsUtil.getString(activity, "SCREEN_WIDTH");
		}
		return Integer.valueOf(screenWidth);
	}
	
	public static int getScreenHeight(Activity activity) {
		String screenHeight = PrefsUtil.getString(activity, "SCREEN_HEIGHT");
		if (screenHeight.equals("___no_data___")) {
			cacheScreenMetrics(activity);
			screenHeight = PrefsUtil.getString(activity, "SCREEN_HEIGHT");
		}
		return Integer.valueOf(screenHeight);
	}
	
	public static float getScale(Activity activity) {
		String scaleString = PrefsUtil.getString(activity, "SCALE");
		if (scaleString.equals("___no_data___")) {
			cacheScreenMetrics(activity);
			// Nothing here stores SCALE, so this path returns the scale field just computed:
			// width/height times 0.6. For 720x1280 that is 0.5625 * 0.6 = 0.3375.
			return scale;
		}
		return Float.valueOf(scaleString);
	}
	
	@SuppressWarnings("deprecation")
	public static void cacheScreenMetrics(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		PrefsUtil.putString(activity, "SCREEN_WIDTH", "" + display.getWidth());
		screenHeight = display.getHeight();
		PrefsUtil.putString(activity, "SCREEN_HEIGHT", "" + display.getHeight());
		scale = screenWidth / Float.valueOf(screenHeight);
		scale = scale / (1 / 0.6f);
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		density = dm.density; // 密度
		densityDpi = dm.densityDpi; // 每寸像素
	}
	
	/**
	 * Set only by cacheScreenMetrics. When the getters find cached preference values they skip
	 * that call, so these fields can still be 0.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static float scale = 0;
	public static float density = 0;
	public static int densityDpi = 0;
	
}
