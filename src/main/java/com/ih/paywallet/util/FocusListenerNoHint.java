/*
 * Keeps the keypad popup in step with an edit field's focus. Each change first clears
 * SecureKeypad.hidden and calls prepareKeypad. Losing focus closes a showing popup and resets the
 * keypad state. Gaining focus hides the system soft keyboard, moves the cursor to the end and,
 * when both hint flags are set, changes the hint color. Unlike KeypadFocusListener, it leaves the
 * hint color unchanged when focus is lost.
 */
package com.ih.paywallet.util;

import com.ih.impl.util.LogUtil;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

final class FocusListenerNoHint implements View.OnFocusChangeListener{
    final Activity activity;
    final EditText editText;
    final LinearLayout layout;
    final PopupWindow popupWindow;
    final boolean hintEnabled;
    final boolean hintColorEnabled;

    FocusListenerNoHint(final Activity activity,final EditText e, final LinearLayout layout,final PopupWindow popupWindow,final boolean hintE,final boolean hintColorE) {
        this.activity = activity;
        editText = e;
        this.layout = layout;
        this.popupWindow = popupWindow;
        hintEnabled = hintE;
        this.hintColorEnabled = hintColorE;
    }
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        SecureKeypad.hidden = false;
        SecureKeypad.prepareKeypad(activity, editText, layout, popupWindow, hintEnabled);
        LogUtil.log("DemoTest", "hasFocus--->"+hasFocus);
        if(!hasFocus){
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                // The reset runs only when the popup was actually showing.
                SecureKeypad.resetKeypad();
            }
            if(hintEnabled){
                if(hintColorEnabled){
                }
            }
            LogUtil.log("DemoTest", "arg1----->"+hasFocus);
        }else{
            SecureKeyboard.hideSoftKeyboard(activity);
            // Keypad inserts and deletes work at the selection start, so putting the cursor at the
            // end makes them act on the end of the text.
            editText.setSelection(editText.getText().length());
            LogUtil.log("DemoTest", "arg1----->"+hasFocus);
            if(hintEnabled){
                if(hintColorEnabled){
                    editText.setHintTextColor(Color.parseColor("#ffb140"));
                }
            }
        }

    }
}
