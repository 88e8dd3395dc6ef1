/*
 * Handles a press on one key of the custom keypad by editing the target EditText at its cursor.
 * Indexes 11 to 14 are control keys: close, delete one character, delete everything before the
 * cursor, and close then call SecureKeypad.actionListener. Any other index inserts text. One
 * listener is built per key with its index and insert value; it shares the popup and keypad state
 * with SecureKeypad.
 */
package com.ih.paywallet.util;

import com.ih.impl.util.LogUtil;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

final class KeyClickListener implements View.OnClickListener{
    final int keyIndex;
    final EditText editText;
    final PopupWindow popupWindow;
    final String[] keyValues;
    final int valueIndex;
    final boolean appendDot;

    KeyClickListener(final int i,final EditText e,final PopupWindow popupWindow,final String[] keyValues,final int valueIndex,final boolean appendDot) {
        keyIndex = i;
        editText = e;
        this.popupWindow = popupWindow;
        this.keyValues = keyValues;
        this.valueIndex = valueIndex;
        this.appendDot = appendDot;
    }
    @Override
    public void onClick(View view) {
        LogUtil.log("TestDemo","position"+ keyIndex);
        int selectionStart = editText.getSelectionStart();
        switch (keyIndex) {
            case 11:
                popupWindow.dismiss();
                SecureKeypad.resetKeypad();
                break;
            case 12:
                if (selectionStart > 0) {
                    Editable editable = editText.getText();
                    // Deletes the single character left of the cursor; at position 0 nothing is
                    // removed.
                    editable.delete(selectionStart - 1, selectionStart);
                }
                break;
            case 13:
                if (selectionStart > 0) {
                    Editable editable = editText.getText();
                    // Removes everything from the start up to the cursor and keeps the text after
                    // it; for example, "1234" with the cursor at 2 leaves "34".
                    editable.delete(0, selectionStart);
                }
                break;
            case 14:
                popupWindow.dismiss();
                // The popup is closed and the state reset before the action callback runs.
                SecureKeypad.resetKeypad();

                if(SecureKeypad.actionListener != null){
                    SecureKeypad.actionListener.btnAction();
                }
                break;
            default:
                int i = editText
                        .getSelectionStart();
                Editable editable = editText.getText();
                // An empty label inserts keyValues[valueIndex]. A non-empty label inserts "." only
                // when appendDot is set; otherwise the key changes nothing.
                if (SecureKeypad.keyLabels[keyIndex].equals("")) {
                    editable.insert(i, keyValues[valueIndex]);
                } else {
                    if(appendDot){
                        editable.insert(i, ".");
                    }
                }
                break;
        }
        LogUtil.log("TestDemo",editText.getText().toString() + keyIndex);
    }
}
