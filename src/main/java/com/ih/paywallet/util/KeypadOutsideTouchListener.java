/*
 * KeypadTouchListener installs this on its touched view. Any touch there closes that listener's
 * popup if it is showing and resets the keypad. Returning false lets the touch continue to normal
 * handling.
 */
package com.ih.paywallet.util;

import android.view.MotionEvent;
import android.view.View;

class KeypadOutsideTouchListener implements View.OnTouchListener{
    final KeypadTouchListener outter_class;
    KeypadOutsideTouchListener(KeypadTouchListener listener){
        outter_class = listener;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(outter_class.popupWindow.isShowing()){
            outter_class.popupWindow.dismiss();
            SecureKeypad.resetKeypad();
        }
        return false;
    }
}
