/*
 * Reacts only after the text changes. Non-empty input shows the hint layout, copies the text into
 * phone and puts it in the hint, while empty input hides the hint.
 */
package com.ih.paywallet.act;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneInputWatcher implements TextWatcher {

	final Pay_ByOtherPhone activity;

	PhoneInputWatcher(Pay_ByOtherPhone activity) {

		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			// The white background is set only when the first character is typed, not on every
			// keystroke.
			if (s.length() == 1) {
				activity.listLayout.setBackgroundColor(Color.WHITE);
			}
			activity.hintLayout.setVisibility(View.VISIBLE);
			activity.phone = s.toString();
			activity.hintTxtByInput.setText("给  " + s.toString() + " 代付");
		} else {
			if (activity.inSearch) {
				activity.listLayout.setBackgroundColor(Color.GRAY);
			}
			activity.hintLayout.setVisibility(View.GONE);
		}
	}
}
