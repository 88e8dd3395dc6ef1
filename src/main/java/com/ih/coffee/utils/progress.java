/*
 * Factory that builds a CustomProgressDialogForXF with the given message but does not show it.
 */
package com.ih.coffee.utils;

import android.content.Context;

public class progress {
	public static CustomProgressDialogForXF getProgressDialog(Context context, String msg) {
		CustomProgressDialogForXF dialog=null;
		dialog = new CustomProgressDialogForXF(context, msg);
		return dialog;
	}
}
