/*
 * Saves a typed quantity when the row's quantity field loses focus. An empty or "0" entry is first
 * reset to 1, then the number is saved to the row's cart entry and the totals are recomputed.
 */
package com.ih.mallstore.yoox;

import android.view.View;

import com.ih.mallstore.bean.MallData;

class QuantityFocusListener implements View.OnFocusChangeListener {
    final CartFragment.CartAdapter adapter;
    final CartFragment.CartAdapter.CartViewHolder holder;
    final int position;

    QuantityFocusListener(CartFragment.CartAdapter ca, CartFragment.CartAdapter.CartViewHolder cvh, int p) {
        adapter = ca;
        holder = cvh;
        position = p;
    }

    @Override
    public void onFocusChange(View v, boolean container) {
        // The range check skips rows whose position no longer exists because a delete made the
        // cart shorter.
        if (!container && MallData.cart.size() > 0 && position < MallData.cart.size()) {
            if (holder.quantityEdit.getText().toString().length() == 0
                    || holder.quantityEdit.getText().toString().equals("0")) {
                holder.quantityEdit.setText("1");
            }
            int num = Integer.valueOf(holder.quantityEdit.getText().toString());
            MallData.cart.get(position).setNum(num);
            adapter.fragment.startTask();
        }
    }
}
