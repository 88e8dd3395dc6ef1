/*
 * Dismiss callback that clears the key preview whenever the popup closes.
 */
package com.ih.paywallet.util;

import android.widget.PopupWindow;

final class DismissListener implements PopupWindow.OnDismissListener {
	public void onDismiss() {
		SecureKeyboard.dismissPreview();
	}
}
