/*
 * Shows the custom keypad popup when an edit field is tapped, and makes room for it with a spacer
 * view and a scroll. ACTION_DOWN uses SecureKeypad.selectedIndex to decide whether a different
 * field was tapped, then clears or resets the shared keypadView. ACTION_UP shows the popup at the
 * bottom of the anchor layout, adds a spacer if none exists and posts an EditScrollRunnable. It
 * then arms touchedView with KeypadOutsideTouchListener, so a touch there closes the popup. All
 * shared state lives in SecureKeypad's static fields.
 */
package com.ih.paywallet.util;

import com.ih.impl.util.LogUtil;
import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

final class KeypadTouchListener implements View.OnTouchListener{
    final Activity activity;
    final EditText editText;
    final int layoutId;
    final PopupWindow popupWindow;
    final View touchedView;

    KeypadTouchListener(final Activity activity,final EditText e, final int layoutId,final PopupWindow popupWindow,final View v) {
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
                // 记录是否点击了另一个EditText
                if (SecureKeypad.selectedIndex != -1 && SecureKeypad.selectedIndex ==  view.getId()) {
                    SecureKeypad.pendingDismiss = false;
                } else {
                    SecureKeypad.pendingDismiss = true;
                }
                SecureKeypad.selectedIndex = view.getId();
                SecureKeyboard.hideSoftKeyboard(activity);
                editText.setSelection(editText.getText().length());  // EditText光标移至最后
                // Touching a different field removes and clears keypadView so that padding and scrolling run
                // again on ACTION_UP. Touching the same field calls resetKeypad instead.
                if(SecureKeypad.pendingDismiss){
                    View oldPad = SecureKeypad.keypadView;
                    if (oldPad != null && oldPad.getParent() instanceof ViewGroup) {
                        ((ViewGroup) oldPad.getParent()).removeView(oldPad);
                    }
                    SecureKeypad.keypadView = null;
                }else{
                    SecureKeypad.resetKeypad();
                }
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
                    // The popup is shown on every ACTION_UP that finds the anchor layout, whether
                    // or not a spacer already exists.
                    popupWindow.showAtLocation(anchorV, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    // A spacer is built and the view scrolled only when none exists; tapping a
                    // different field guarantees this by clearing keypadView on ACTION_DOWN.
                    if (SecureKeypad.keypadView == null) {
                        int[] location = new int[2];
                        editText.getLocationInWindow(location);


                        SecureKeypad.keypadView = new View(activity);
                        // The spacer is as tall as the keypad, (screenHeight / 21) * 10, for
                        // example 1000 px on a 2100 px screen, so the scroll range grows enough to
                        // lift the field.
                        SecureKeypad.keypadView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((ScreenMetrics.screenHeight / 21) * 10)));
                        anchorV.addView(SecureKeypad.keypadView);
                        // anchorV的上一层组件必须是ScrollView
                        ScrollView parent = (ScrollView) anchorV.getParent();
                        // EditText底部到屏幕底部的距离
                        int edpos = (int) ( ScreenMetrics.screenHeight - (editText
                                .getHeight() + location[1]));
                        LogUtil.log("DEMO", "edpos: "+edpos+"  y: "+location[1]);
                        // Deferring by 100 ms gives the new spacer time to be laid out before
                        // scrollBy runs against the ScrollView's content height.
                        new Handler().postDelayed(new EditScrollRunnable(parent, location, edpos), 100);
                    }
                }
                // Replaces touchedView's touch listener on every ACTION_UP, even when anchorV was
                // not found.
                touchedView.setOnTouchListener(new KeypadOutsideTouchListener(KeypadTouchListener.this));
                break;
        }
        // Returning false leaves the event unconsumed, so the EditText still receives it and can
        // take focus.
        return false;
    }
}
