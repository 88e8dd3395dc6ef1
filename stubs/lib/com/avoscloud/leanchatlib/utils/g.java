// Stand-in for the chat UI library leanchatlib (com.avoscloud.leanchatlib, kept under the
// app's obfuscated names): a logs an error.
package com.avoscloud.leanchatlib.utils;

import android.util.Log;

public class g {
	public static void a(Exception e) {
		Log.e("leanchatlib", String.valueOf(e.getMessage()), e);
	}
}
