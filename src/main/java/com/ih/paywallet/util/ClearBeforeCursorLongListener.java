/*
 * Long-pressing the attached view deletes everything from the start of the field up to the cursor.
 * Returning false leaves the long click unconsumed.
 */
package com.ih.paywallet.util;

import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.EditText;

final class ClearBeforeCursorLongListener implements OnLongClickListener {

	final EditText editText;

	ClearBeforeCursorLongListener(final EditText editText) {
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
