/*
 * Opens the harvest order detail screen for one order row. The order bean is flagged with
 * setHarvestOrders(true) before it is put into the intent, so the detail screen receives the flag
 * with it.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.bean.OrderInfoBean;

class HarvestOrderClickListener implements View.OnClickListener {

    final SC_PayMentOrdersAct.OrderAdapter owner;
    final OrderInfoBean order;

    HarvestOrderClickListener(final SC_PayMentOrdersAct.OrderAdapter orderAdapter, OrderInfoBean order) {

        this.owner = orderAdapter;
        this.order = order;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.owner.activity, SC_HarvestOrdersDetailAct.class);
        this.order.setHarvestOrders(true);
        intent.putExtra("社区参数bean", this.order);
        this.owner.activity.startActivity(intent);
    }
}
