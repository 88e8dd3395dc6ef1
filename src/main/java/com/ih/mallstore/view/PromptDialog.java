package com.ih.mallstore.view;

import com.ih.mallstore.R;

import android.app.Activity;
import android.view.View;

/**
 * The confirm / cancel prompt of the after-sales screens: ConfirmDialog's layout in a given style.
 */
public class PromptDialog extends ConfirmDialog {

	/**
	 * @param theme the dialog style
	 * @param mode 0 for the two-button prompt, the only form the callers use
	 */
	public PromptDialog(Activity activity, int theme, int mode, String title, String message,
			View.OnClickListener listener) {
		super(activity, R.layout.confirm_dialog, theme, title, message, listener);
	}
}
