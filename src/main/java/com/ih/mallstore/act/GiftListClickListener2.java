/*
 * Opens the gift list screen for an order, passing the gift JSON captured when this listener was
 * built and the order's code.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

class GiftListClickListener2 implements View.OnClickListener {
    final SC_HarvestOrdersDetailAct order;
    final String jsonData;

    GiftListClickListener2(SC_HarvestOrdersDetailAct order, String jsonData) {
        this.order = order;
        this.jsonData = jsonData;
    }

    @Override
    public void onClick(View v) {

        // This reuses the detail activity's own launch intent, so the extras that intent already
        // holds go to the gift list along with the two added here.
        Intent intent = order.getIntent();
        intent.setClass(order, SGoods_GiftList.class);
        intent.putExtra("jsonData", jsonData);
        intent.putExtra("orderCode", order.infoBean.getCode());
        order.startActivity(intent);
    }
}
