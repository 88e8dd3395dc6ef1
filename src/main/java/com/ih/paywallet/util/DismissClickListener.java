/*
 * Click handler that closes the keyboard popup if it is showing, then clears the key preview
 * through SecureKeyboard.
 */
package com.ih.paywallet.util;

import android.view.View;
import android.widget.PopupWindow;

final class DismissClickListener implements View.OnClickListener {
	final PopupWindow popup;

	DismissClickListener(PopupWindow popup) {
		this.popup = popup;
	}

	public void onClick(View v) {
		if (popup.isShowing()) {
			popup.dismiss();
			SecureKeyboard.dismissPreview();
		}
	}
}
