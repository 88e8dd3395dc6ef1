/*
 * Installed by KeyboardTouchListener on its anchor view, it closes that listener's popup keyboard
 * and key preview on any touch. Returning false lets the view still handle the touch.
 */
package com.ih.paywallet.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class DismissOnTouchListener implements OnTouchListener {

	KeyboardTouchListener KeyboardTouchListener;

	DismissOnTouchListener(KeyboardTouchListener KeyboardTouchListener) {
		this.KeyboardTouchListener = KeyboardTouchListener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (KeyboardTouchListener.popup.isShowing()) {
			KeyboardTouchListener.popup.dismiss();
			SecureKeyboard.dismissPreview();
		}
		return false;
	}

}
