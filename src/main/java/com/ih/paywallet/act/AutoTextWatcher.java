/*
 * Calls the input pad's setSignMoney after each edit of the watched text; the other two callbacks
 * do nothing.
 */
package com.ih.paywallet.act;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-centres the currency sign whenever the typed amount changes its width.
 */
class AutoTextWatcher implements TextWatcher {
    final Pay_Transfer_Inputpad inputpad;

    AutoTextWatcher(Pay_Transfer_Inputpad inputpad) {
        this.inputpad = inputpad;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged runs once per edit, after the new text is in place.
        inputpad.setSignMoney();
    }
}
