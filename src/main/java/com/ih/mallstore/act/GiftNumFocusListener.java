/*
 * When the row's field loses focus, writes the typed gift quantity to MallData.gift and refreshes
 * the price.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.bean.MallData;

class GiftNumFocusListener implements View.OnFocusChangeListener {
    final SGoods_GiftCart.CartAdapter outer;
    final SGoods_GiftCart.CartAdapter.CartItemHolder holder;
    final int position;

    GiftNumFocusListener(SGoods_GiftCart.CartAdapter outer, SGoods_GiftCart.CartAdapter.CartItemHolder holder, int position) {
        this.outer = outer;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The position check skips rows whose index no longer exists, such as after an item was
        // deleted.
        if (!hasFocus && MallData.gift.size() > 0 && position < MallData.gift.size()) {
            if (holder.numEdit.getText().toString().length() == 0
                    || holder.numEdit.getText().toString().equals("0")) {
                holder.numEdit.setText("1");
            }

            int i = Integer.valueOf(holder.numEdit.getText().toString());
            MallData.gift.get(position).setNum(i);
            outer.giftCart.refreshPrice();
        }
    }
}
