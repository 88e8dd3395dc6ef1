package com.ih.mallstore.view;

import com.ih.mallstore.R;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Two-button prompt: a title, a message, and confirm / cancel buttons (ids dialog_confirm and
 * dialog_cancel) that both go to the caller's listener, which tells them apart by id.
 */
public class ConfirmDialog extends Dialog {

	private final int layout;
	private final String title;
	private final String message;
	private final View.OnClickListener listener;

	/**
	 * @param layout the dialog's layout (R.layout.confirm_dialog)
	 * @param theme the dialog style, 0 for the default one
	 */
	public ConfirmDialog(Activity activity, int layout, int theme, String title, String message,
			View.OnClickListener listener) {
		super(activity, theme);
		this.layout = layout;
		this.title = title;
		this.message = message;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		((TextView) findViewById(R.id.dialog_title)).setText(title);
		((TextView) findViewById(R.id.dialog_message)).setText(message);
		findViewById(R.id.dialog_confirm).setOnClickListener(listener);
		findViewById(R.id.dialog_cancel).setOnClickListener(listener);
	}
}
