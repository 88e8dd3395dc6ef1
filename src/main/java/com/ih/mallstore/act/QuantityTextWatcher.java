/*
 * Watches the quantity field on the add-to-cart screen. It replaces "0" with "1" and disables the
 * decrement button while the quantity is "1".
 */
package com.ih.mallstore.act;

import android.text.Editable;
import android.text.TextWatcher;

class QuantityTextWatcher implements TextWatcher {
    final SGoods_AddToCart cart;

    QuantityTextWatcher(SGoods_AddToCart cart) {
        this.cart = cart;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // setText fires this watcher again with "1", and that second pass disables the decrement
        // button; the return stops the first pass from acting on the old "0".
        if (s.toString().equals("0")) {
            cart.goodNum.setText("1");
            cart.goodNum.setSelection(1);
            return;
        }
        // Any other text, including an empty field, re-enables the decrement button.
        if (s.toString().equals("1")){
            cart.dec.setEnabled(false);
        }else {
            cart.dec.setEnabled(true);

        }
    }
}
