/*
 * Keeps a reference to the gift cart's adapter and takes clicks without changing any cart state.
 */
package com.ih.mallstore.act;

import android.view.View;

class GiftCartEmptyClickListener implements View.OnClickListener {
    final SGoods_GiftCart.CartAdapter holder;

    GiftCartEmptyClickListener(SGoods_GiftCart.CartAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
    }
}
