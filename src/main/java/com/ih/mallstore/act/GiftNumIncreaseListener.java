/*
 * Plus button for one gift cart row. It adds one to the typed quantity, writes the result to the
 * field and to MallData.gift, and refreshes the price.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.bean.MallData;
import com.ih.paywallet.util.DialogUtil;

class GiftNumIncreaseListener implements View.OnClickListener {
    final SGoods_GiftCart.CartAdapter outer;
    final SGoods_GiftCart.CartAdapter.CartItemHolder holder;
    final int position;

    GiftNumIncreaseListener(SGoods_GiftCart.CartAdapter outer, SGoods_GiftCart.CartAdapter.CartItemHolder holder, int position) {
        this.outer = outer;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // An empty field gets a toast asking for a quantity instead.
        if (holder.numEdit.getText().toString().length() == 0) {
            DialogUtil.showToast(outer.giftCart, "请填写数量");
        } else {
            int i = Integer.valueOf(holder.numEdit.getText().toString()) + 1;
            // Caps the quantity at 9999, so a field at 9999 stays at 9999.
            if (i > 9999)
                i = 9999;
            holder.numEdit.setText(i + "");
            MallData.gift.get(position).setNum(i);
            outer.giftCart.refreshPrice();
        }
    }
}
