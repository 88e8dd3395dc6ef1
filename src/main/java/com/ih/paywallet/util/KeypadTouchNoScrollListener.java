/*
 * Shows the custom keypad popup when an edit field is tapped and reserves space under the anchor
 * layout with a spacer view, without scrolling. ACTION_DOWN hides the system keyboard, moves the
 * cursor to the end and drops any existing spacer. ACTION_UP shows the popup at the anchor's
 * bottom, adds a new keypad-height spacer and arms touchedView with SimpleOutsideTouchListener.
 * Shared keypad state lives in SecureKeypad's static fields.
 */
package com.ih.paywallet.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A variant of KeypadTouchListener that never scrolls and does not track which field was touched
 * last. keypadView is removed and cleared on every ACTION_DOWN.
 */
final class KeypadTouchNoScrollListener implements View.OnTouchListener{
    final Activity activity;
    final EditText editText;
    final int layoutId;
    final PopupWindow popupWindow;
    final View touchedView;

    KeypadTouchNoScrollListener(final Activity activity,final EditText e, final int layoutId,final PopupWindow popupWindow,final View v) {
        this.activity = activity;
        editText = e;
        this.layoutId = layoutId;
        this.popupWindow = popupWindow;
        touchedView = v;
    }
    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                SecureKeyboard.hideSoftKeyboard(activity);
                editText.setSelection(editText.getText().length());  // EditText光标移至最后
                View oldPad = SecureKeypad.keypadView;
                // The spacer is detached only when its parent is a ViewGroup, but the shared
                // reference is cleared either way.
                if (oldPad != null && oldPad.getParent() instanceof ViewGroup) {
                    ((ViewGroup) oldPad.getParent()).removeView(oldPad);
                }
                SecureKeypad.keypadView = null;
                break;

            case MotionEvent.ACTION_UP:
                // 锚点布局，Keyboard依附于anchorV
                LinearLayout anchorV = (LinearLayout) activity
                        .findViewById(layoutId);
                if(anchorV != null){
                    View v = SecureKeypad.anchorView;
                    if(v != null){
                        v.setVisibility(View.VISIBLE);
                    }
                    popupWindow.showAtLocation(anchorV, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    // ACTION_DOWN has just cleared keypadView, so this normally holds and each tap
                    // rebuilds the spacer.
                    if (SecureKeypad.keypadView == null) {
                        int[] location = new int[2];
                        editText.getLocationInWindow(location);


                        SecureKeypad.keypadView = new View(activity);
                        // The height follows (screenHeight / 21) * 10, for example 1000 px on a
                        // 2100 px screen, the same as the spacer in KeypadTouchListener.
                        SecureKeypad.keypadView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((ScreenMetrics.screenHeight / 21) * 10)));
                        anchorV.addView(SecureKeypad.keypadView);
                    }
                }
                // Replaces touchedView's touch listener on every ACTION_UP, even when the anchor
                // layout was not found.
                touchedView.setOnTouchListener(new SimpleOutsideTouchListener(KeypadTouchNoScrollListener.this));
                break;
        }
        // Returns false so the EditText still handles the touch itself.
        return false;
    }
}
