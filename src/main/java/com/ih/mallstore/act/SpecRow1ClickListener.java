/*
 * Toggles the choice of a first-row spec button on the add-to-cart screen. Picking a new button
 * deselects the previous one, and tapping the selected button clears the choice by setting row1 to
 * -1. In both cases pressOnRow1 also receives the second row's buttons to update, and setItemData
 * then refreshes the chosen item.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.widget.TextView;

class SpecRow1ClickListener implements View.OnClickListener {
    final SGoods_AddToCart cart;
    final int position;
    final TextView textView;

    SpecRow1ClickListener(SGoods_AddToCart cart, int position, TextView textView) {
        this.cart = cart;
        this.position = position;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        if (position != cart.row1) {
            // -1 means nothing is selected, so the guard avoids calling get(-1).
            if (cart.row1 != -1)
                cart.buttons1.get(cart.row1).setSelected(false);
            textView.setSelected(true);
            cart.pressOnRow1(position, cart.spec_v1, cart.spec_v2, cart.buttons2, cart.item1, true);
            cart.row1 = position;

        } else {
            cart.pressOnRow1(position, cart.spec_v1, cart.spec_v2, cart.buttons2, cart.item1, false);
            textView.setSelected(false);
            cart.row1 = -1;
        }
        cart.setItemData();
    }
}
