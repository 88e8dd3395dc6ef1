/*
 * Opens the add-to-cart screen for the tapped gift item, passing the item itself as the "info"
 * extra and "fromGift" set to "1".
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class GiftListItemClickListener implements AdapterView.OnItemClickListener {
    final SGoods_GiftList list;

    GiftListItemClickListener(SGoods_GiftList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(list, SGoods_AddToCart.class);
        // The cast requires each datalist element to be Serializable.
        intent.putExtra("info", (Serializable) list.datalist.get(position));
        intent.putExtra("fromGift", "1");
        list.startActivity(intent);
    }
}
