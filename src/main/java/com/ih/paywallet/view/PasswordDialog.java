/*
 * Collects a password in a dialog: onCreate binds the field and the two buttons, and onClick hands
 * the typed text to the listener on ok, while any other click dismisses. After ok the dialog stays
 * open; closing it is left to the listener.
 */
package com.ih.paywallet.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ih.paywallet.R;

/**
 * Asks for the wallet's pay password and hands it to the listener on confirm.
 */
public class PasswordDialog extends Dialog implements View.OnClickListener {

	public interface PasswordListener {
		void onfinish(String psw);
	}

	private final PasswordListener listener;
	private EditText input;

	public PasswordDialog(Activity activity, PasswordListener listener) {
		super(activity, R.style.dialogTheme);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password_dialog);
		input = (EditText) findViewById(R.id.password_input);
		findViewById(R.id.password_ok).setOnClickListener(this);
		findViewById(R.id.password_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.password_ok) {
			String psw = input.getText().toString();
			// The field is cleared before the callback, so a second ok without new typing hands on
			// an empty string.
			input.setText("");
			listener.onfinish(psw);
		} else {
			dismiss();
		}
	}
}
