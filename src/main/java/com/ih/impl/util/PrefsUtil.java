package com.ih.impl.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference store. A key that was never written reads as "___no_data___", which
 * callers compare against.
 */
public class PrefsUtil {
	private static final String NO_DATA = "___no_data___";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("ih_prefs", Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key) {
		String value = prefs(context).getString(key, null);
		// The API address comes from the setting of that name (a system property) until one is
		// stored.
		if (value == null && key.equals("url_api")) {
			value = System.getProperty("url_api");
		}
		return value != null ? value : NO_DATA;
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static int getInt(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static String getSessionId(Context context) {
		return getString(context, "sessionid");
	}

	public static void setSessionId(Context context, String sessionId) {
		putString(context, "sessionid", sessionId);
	}

	public static String getUserCode(Context context) {
		return getString(context, "usercode");
	}

	public static void setUserCode(Context context, String userCode) {
		putString(context, "usercode", userCode);
	}

	public static String getUserId(Context context) {
		return getUserCode(context);
	}

	public static String getToken(Context context) {
		return getString(context, "tokenid");
	}

	public static String getOfflinePassword(Context context) {
		return getString(context, "offline_password");
	}

	/**
	 * The login state is the session: it reads "___no_data___" until a login stores one, and
	 * saveLoginInfo(context, "___no_data___") logs out.
	 */
	public static String getUserInfo(Context context) {
		return getSessionId(context);
	}

	public static void saveLoginInfo(Context context, String value) {
		setSessionId(context, value);
	}

	public static String getConfig(Context context, String key) {
		return getString(context, key);
	}
}
