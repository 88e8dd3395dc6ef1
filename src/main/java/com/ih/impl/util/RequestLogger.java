package com.ih.impl.util;

import android.content.Context;

import java.util.HashMap;

/**
 * Debug log of an outgoing request, under the "GLBS.net" tag.
 */
public class RequestLogger {
	public static void log(HashMap<String, String> params) {
		LogUtil.log("GLBS.net", String.valueOf(params));
	}

	public static void log(Context context, String url, String method, HashMap<String, String> params) {
		LogUtil.log("GLBS.net", url + " " + method + " " + params);
	}
}
