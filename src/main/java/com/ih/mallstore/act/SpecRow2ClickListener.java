/*
 * The mirror of SpecRow1ClickListener for the second spec row. It calls the same pressOnRow1 with
 * the arguments swapped (spec_v2 first, buttons1, item2), so one method serves both rows. row2
 * holds this row's choice, with -1 meaning none, and setItemData refreshes the item after every
 * click.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.widget.TextView;

class SpecRow2ClickListener implements View.OnClickListener {
    final SGoods_AddToCart cart;
    final int position;
    final TextView textView;

    SpecRow2ClickListener(SGoods_AddToCart cart, int position, TextView textView) {
        this.cart = cart;
        this.position = position;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        if (position != cart.row2) {
            // Deselects the previous choice only if there is one, since row2 is -1 when nothing is
            // selected.
            if (cart.row2 != -1)
                cart.buttons2.get(cart.row2).setSelected(false);
            textView.setSelected(true);
            cart.pressOnRow1(position, cart.spec_v2, cart.spec_v1, cart.buttons1, cart.item2, true);
            cart.row2 = position;
        } else {
            cart.pressOnRow1(position, cart.spec_v2, cart.spec_v1, cart.buttons1, cart.item2, false);
            textView.setSelected(false);
            cart.row2 = -1;
        }
        cart.setItemData();
    }
}
