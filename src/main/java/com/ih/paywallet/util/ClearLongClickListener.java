/*
 * Long-press handler that deletes the text of a field from its start up to the caret.
 */
package com.ih.paywallet.util;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

final class ClearLongClickListener implements View.OnLongClickListener {
	final EditText inputField;

	ClearLongClickListener(EditText editText) {
		this.inputField = editText;
	}

	public boolean onLongClick(View v) {
		int carretPosition = inputField.getSelectionStart();
		// A caret at 0, or -1 when there is no selection, leaves the text as it is.
		if (carretPosition > 0) {
			Editable editable = inputField.getText();
			editable.delete(0, carretPosition);
		}

		return false;
	}
}
