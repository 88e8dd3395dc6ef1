/*
 * Opens the gift cart by retargeting this list screen's own intent, so every extra this screen was
 * started with also reaches SGoods_GiftCart.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

class GiftListCartClickListener implements View.OnClickListener {
    final SGoods_GiftList list;

    GiftListCartClickListener(SGoods_GiftList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        Intent intent = list.getIntent();
        intent.setClass(list, SGoods_GiftCart.class);
        list.startActivity(intent);
    }
}
