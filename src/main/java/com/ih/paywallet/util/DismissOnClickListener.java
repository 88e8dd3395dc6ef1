/*
 * When the popup keyboard is showing, a click on the attached view dismisses it along with the key
 * preview.
 */
package com.ih.paywallet.util;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

final class DismissOnClickListener implements OnClickListener {

	final PopupWindow popup;

	DismissOnClickListener(PopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		if (popup.isShowing()) {
			popup.dismiss();
			SecureKeyboard.dismissPreview();
		}
	}

}
