package com.ih.coffee.utils;

import android.content.Context;

import com.ih.impl.util.PrefsUtil;

/**
 * Reads the app settings that PrefsUtil keeps, where PrefsUtil has no call of its own.
 */
public class SpUtils {

	/** The base address of the dining images, saved under "pic_url" from the init config. */
	public static String getPicUrl(Context context) {
		return PrefsUtil.getString(context, "pic_url");
	}

	/** The value saved under key, or defValue when none is saved. */
	public static String getValue(Context context, String key, String defValue) {
		String value = PrefsUtil.getString(context, key);
		return value.equals("___no_data___") ? defValue : value;
	}
}
