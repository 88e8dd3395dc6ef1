package com.ih.mallstore.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog of the goods detail screens.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}
}
