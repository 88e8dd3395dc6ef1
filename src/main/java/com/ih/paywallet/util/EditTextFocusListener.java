/*
 * Rebuilds the custom keyboard into the popup on every focus change of the field and resets the
 * shift state. When showOnFocus is set it shows the number keys, otherwise the letter keys.
 * Gaining focus hides the system soft keyboard and puts the cursor at the end. Losing focus closes
 * the popup and its key preview.
 */
package com.ih.paywallet.util;

import android.app.Activity;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import com.ih.impl.util.LogUtil;

final class EditTextFocusListener implements OnFocusChangeListener {

	final boolean showOnFocus;
	final Activity activity;
	final EditText editText;
	final LinearLayout layout;
	final PopupWindow popup;

	EditTextFocusListener(boolean showOnFocus, Activity activity,
			EditText editText, LinearLayout layout, PopupWindow popup) {
		this.showOnFocus = showOnFocus;
		this.activity = activity;
		this.editText = editText;
		this.layout = layout;
		this.popup = popup;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		SecureKeyboard.shifted = false;
		if (showOnFocus) {
			SecureKeyboard.buildNumberKeys(activity, editText, layout, popup,
					showOnFocus);
		} else {
			SecureKeyboard.buildLetterKeys(activity, editText, layout, popup);
		}
		LogUtil.log("DemoTest", "hasFocus--->" + hasFocus);
		if (hasFocus) {
			SecureKeyboard.hideSoftKeyboard(activity);
			// Placing the cursor at the end makes keypad inserts and deletes, which act at the
			// selection start, apply to the end of the text.
			editText.setSelection(editText.getText().length());
		} else {
			if (popup.isShowing()) {
				popup.dismiss();
				SecureKeyboard.dismissPreview();
			}
		}
	}

}
