/*
 * Handles clicks on keypad keys by position. Position 17 deletes the character before the cursor,
 * and positions 4 and 20 switch a non-numeric keypad to letters or symbols. Any other key inserts
 * either its label or its entry in SecureKeyboard.symbolKeys at the cursor.
 */
package com.ih.paywallet.util;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.PopupWindow;
import com.ih.impl.util.LogUtil;

final class KeyPadClickListener implements OnClickListener {

	final int position;
	final boolean numeric;
	final Activity activity;
	final EditText editText;
	final View anchorView;
	final PopupWindow popup;
	final String[] labels;
	final int labelIndex;

	KeyPadClickListener(int position, boolean numeric, Activity activity,
			EditText editText, View anchorView, PopupWindow popup,
			String[] labels, int labelIndex) {
		this.position = position;
		this.numeric = numeric;
		this.activity = activity;
		this.editText = editText;
		this.anchorView = anchorView;
		this.popup = popup;
		this.labels = labels;
		this.labelIndex = labelIndex;
	}

	@Override
	public void onClick(View v) {
		LogUtil.log("TestDemo", "position" + position);
		switch (position) {
		case 4:
			if (!numeric) {
				SecureKeyboard.buildLetterKeys(activity, editText, anchorView,
						popup);
			}
			break;
		case 17:
			int start = editText.getSelectionStart();
			if (start > 0) {
				editText.getText().delete(start - 1, start);
			}
			break;
		case 20:
			if (!numeric) {
				SecureKeyboard.buildSymbolKeys(activity, editText, anchorView,
						popup);
			}
			break;
		default:
			if (numeric) {
				String string = editText.getText().toString();
				// The length is checked before this key's text is inserted. When the field already
				// holds five characters the popup closes, yet the insertion below still runs.
				if (popup.isShowing() && string.length() == 5) {
					popup.dismiss();
					SecureKeyboard.dismissPreview();
				}
			}
			int s = editText.getSelectionStart();
			Editable et = editText.getText();
			// An empty symbolKeys entry means the key types its own label. A non-empty entry is
			// typed only in letter mode, so on a numeric pad such a key inserts nothing.
			if (SecureKeyboard.symbolKeys[position].equals("")) {
				et.insert(s, labels[labelIndex]);
			} else {
				if (!numeric) {
					et.insert(s, SecureKeyboard.symbolKeys[position]);
				}
			}
			break;
		}
		// Only the length is logged, never the entered text
		LogUtil.log("TestDemo", editText.getText().length() + ":" + position);
	}

}
