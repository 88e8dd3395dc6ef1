/*
 * Long-pressing the attached view deletes all text before the field's cursor. It returns false, so
 * the long click is not reported as consumed.
 */
package com.ih.paywallet.util;

import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.EditText;

final class ClearBeforeCursorLongClickListener implements OnLongClickListener {

	final EditText editText;

	ClearBeforeCursorLongClickListener(final EditText editText) {
		this.editText = editText;
	}

	@Override
	public boolean onLongClick(View v) {
		int start = editText.getSelectionStart();
		if (start > 0) {
			editText.getText().delete(0, start);
		}
		return false;
	}

}
