/*
 * Ties the keypad popup to an edit field's focus and marks focus through the hint color. Losing
 * focus closes a showing popup, resets the keypad and, with both hint flags set, sets a black
 * hint. Gaining focus hides the system keyboard, moves the cursor to the end and sets the focused
 * hint color. Only the focus-lost branch dismisses the popup.
 */
package com.ih.paywallet.util;

import com.ih.impl.util.LogUtil;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Focus handler for a field that uses the custom keypad. Every focus change, gained or lost, first
 * calls SecureKeypad.prepareKeypad before branching.
 */
final class KeypadFocusListener implements View.OnFocusChangeListener{
    final Activity activity;
    final EditText editText;
    final LinearLayout layout;
    final PopupWindow popupWindow;
    final boolean hintEnabled;
    final boolean hintColorEnabled;

    KeypadFocusListener(final Activity activity,final EditText e, final LinearLayout layout,final PopupWindow popupWindow,final boolean hintE,final boolean hintColorE) {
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
                SecureKeypad.resetKeypad();
            }
            // The hint color changes only when both hintEnabled and hintColorEnabled are true.
            if(hintEnabled){
                if(hintColorEnabled){
                    editText.setHintTextColor(Color.parseColor("#000000"));
                }
            }
            LogUtil.log("DemoTest", "arg1----->"+hasFocus);
        }else{
            SecureKeyboard.hideSoftKeyboard(activity);
            // Keypad edits act at the selection start, so this makes them append instead of
            // landing mid-text.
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
