package com.ih.coffee.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The waiting dialog of the app: a spinner with a message, which the back key closes.
 */
public class CustomProgressDialogForXF extends ProgressDialog {

	public CustomProgressDialogForXF(Context context, String message) {
		super(context);
		setMessage(message);
		setCanceledOnTouchOutside(false);
	}
}
