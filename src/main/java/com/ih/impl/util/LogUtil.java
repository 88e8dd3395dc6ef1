/*
 * Thin wrappers over android.util.Log that pass messages through String.valueOf, so null logs as
 * "null"; logException always uses the "GLBS.error" tag.
 */
package com.ih.impl.util;

import android.util.Log;

/**
 * Tag/message logger over android.util.Log.
 */
public class LogUtil {
	public static void log(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg, Throwable t) {
		Log.e(tag, String.valueOf(msg), t);
	}

	public static void logException(Throwable t) {
		Log.e("GLBS.error", String.valueOf(t), t);
	}
}
