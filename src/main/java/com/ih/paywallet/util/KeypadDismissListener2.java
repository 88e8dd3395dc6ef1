/*
 * Resets SecureKeypad's shared state whenever the popup it is attached to is dismissed, whatever
 * closed it.
 */
package com.ih.paywallet.util;

import android.widget.PopupWindow;

 final class KeypadDismissListener2 implements PopupWindow.OnDismissListener {
    KeypadDismissListener2() {
    }

    @Override
    public void onDismiss() {
        SecureKeypad.resetKeypad();
    }
}
