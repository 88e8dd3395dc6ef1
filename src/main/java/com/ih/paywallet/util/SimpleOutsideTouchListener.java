/*
 * KeypadTouchNoScrollListener installs this on its touched view. A touch there closes that
 * listener's popup when it is showing and resets the keypad state. It returns false so the touch
 * still reaches the view's own handling.
 */
package com.ih.paywallet.util;

import android.view.MotionEvent;
import android.view.View;

class SimpleOutsideTouchListener implements View.OnTouchListener{
    final KeypadTouchNoScrollListener outter_class;
    SimpleOutsideTouchListener(KeypadTouchNoScrollListener listener){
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
