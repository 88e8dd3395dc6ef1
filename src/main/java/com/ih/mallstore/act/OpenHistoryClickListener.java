/*
 * Starts another instance of the same return-order activity class, passing the boolean extra
 * History set to true to tell it apart from a normal launch.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

class OpenHistoryClickListener implements View.OnClickListener {
    final SC_GoodsRejectedOrder order;

    OpenHistoryClickListener(SC_GoodsRejectedOrder order) {
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(order, SC_GoodsRejectedOrder.class);
        intent.putExtra("History", true);
        order.startActivity(intent);
    }
}
