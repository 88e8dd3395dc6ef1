/*
 * On a long press of key index 17, the same index KeyPadClickListener uses for backspace, this
 * deletes all text before the cursor. Other keys do nothing. It returns false, so the long click
 * is not consumed.
 */
package com.ih.paywallet.util;

import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.EditText;

final class KeyPadLongClickListener implements OnLongClickListener {
	
    final int keyIndex;
    final EditText editText;

    KeyPadLongClickListener(int keyIndex, EditText editText){
        this.keyIndex = keyIndex;
        this.editText = editText;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (keyIndex) {
            case 17:
                int start = editText.getSelectionStart();
                if (start > 0) {
                    editText.getText().delete(0, start);
                }
                break;
            default:
                break;
        }
        return false;
    }
}
