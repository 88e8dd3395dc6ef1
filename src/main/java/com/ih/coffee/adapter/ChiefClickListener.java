/*
 * Forwards a tap on the chef image to the adapter's OnTapListener as onTapChief, without examining
 * the clicked view.
 */
package com.ih.coffee.adapter;

import android.view.View;

class ChiefClickListener implements View.OnClickListener {
    final ShopDetailAdapter.ChiefHolder holder;
    final ShopDetailAdapter adapter;

    ChiefClickListener(ShopDetailAdapter.ChiefHolder holder, ShopDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onTapChief();
    }
}
