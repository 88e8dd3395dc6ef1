/*
 * Returns the screen width, height and a height-based scale from preferences. When a read returns
 * the "___no_data___" sentinel, it measures the default display and stores all three values as
 * strings. Each getter re-reads its key after caching and parses it, so the numbers keep the first
 * measurement until cacheScreenMetrics runs again.
 */
package com.ih.paywallet.util;

import android.app.Activity;
import android.view.Display;

import com.ih.impl.util.PrefsUtil;

/**
 * 屏幕信息工具类(获取屏幕大小和缩放比例)
 */
public class ScreenMetrics {
	
	public static int screenWidth;
	public static int screenHeight;
	public static float scale;

	public static String wxPayResultKey = "wxPayResult";


	/** 
	 * <p>获取屏幕宽度</p>
	 */
	@SuppressWarnings("deprecation")
	public static int getScreenWidth(Activity activity) {
		String screenWidth = PrefsUtil.getString(activity, "SCREEN_WIDTH");
		// 尚未缓存时先计算并保存屏幕信息
		if (screenWidth.equals("___no_data___"))
		{
			cacheScreenMetrics(activity);
			screenWidth = PrefsUtil.getString(activity, "SCREEN_WIDTH");
		}

		return Integer.valueOf(screenWidth);
	}
	
	/** 
	 * <p>获取屏幕高度</p>
	 */
	@SuppressWarnings("deprecation")
	public static int getScreenHeight(Activity activity) {
		String screenHeight = PrefsUtil.getString(activity, "SCREEN_HEIGHT");
		if(screenHeight.equals("___no_data___")){
			cacheScreenMetrics(activity);
			screenHeight = PrefsUtil.getString(activity,"SCREEN_HEIGHT");
		}
		return Integer.valueOf(screenHeight);

	}
	

	/** 
	 * <p>获取屏幕缩放比例</p>
	 */
	public static float getScale(Activity activity) {
		String scale = PrefsUtil.getString(activity, "SCALE");
		if(scale.equals("___no_data___")){
			cacheScreenMetrics(activity);
			scale = PrefsUtil.getString(activity,"SCALE");
		}
		return Float.valueOf(scale);
	}
	

	@SuppressWarnings("deprecation")
	public static void cacheScreenMetrics(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		// Display.getWidth and getHeight give pixels for the current rotation, so the stored
		// values reflect the orientation at the time of measurement.
		int displayWidth = display.getWidth();
		int displayHeight = display.getHeight();

		PrefsUtil.putString(activity,"SCREEN_WIDTH",String.valueOf(displayWidth));
		PrefsUtil.putString(activity,"SCREEN_HEIGHT",String.valueOf(displayHeight));
		// Scale is height over 1280: a 1920-pixel height stores "1.5", and a 1280 one stores
		// "1.0".
		PrefsUtil.putString(activity,"SCALE",String.valueOf(displayHeight/1280.0f));
	}
}
