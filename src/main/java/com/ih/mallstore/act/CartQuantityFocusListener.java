/*
 * Writes a cart row's typed quantity into MallData.cart when the field loses focus, then
 * recalculates the fragment's totals.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.bean.MallData;

class CartQuantityFocusListener implements View.OnFocusChangeListener {
    final CartFragment.CartAdapter adapter;
    final CartFragment.CartAdapter.CartItemHolder holder;
    final int position;

    CartQuantityFocusListener(CartFragment.CartAdapter adapter, CartFragment.CartAdapter.CartItemHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts only when focus is lost and the captured position is still inside the cart, which
        // keeps get(position) within range after rows have been removed.
        if (!hasFocus && MallData.cart.size() > 0 && position < MallData.cart.size()) {
            // Only empty text and exactly "0" are replaced with "1" before parsing.
            if (holder.qtyEdit.getText().toString().length() == 0
                    || holder.qtyEdit.getText().toString().equals("0")) {
                holder.qtyEdit.setText("1");
            }
            int qty = Integer.valueOf(holder.qtyEdit.getText().toString());

            MallData.cart.get(position).setNum(qty);

            adapter.fragment.startTask();
        }
    }
}
