/*
 * Opens the store main screen for the store at the position captured when its holder was built,
 * passing its id as "store_id".
 */
package com.ih.mallstore.adapter;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.act.Store_MainAct;

class StoreClickListener implements  View.OnClickListener{

    final StoreAdapter.StoreViewHolder holder;
    final StoreAdapter adapter;
    final int position;

StoreClickListener(StoreAdapter.StoreViewHolder holder,StoreAdapter adapter,int position){
    this.holder = holder;
    this.adapter = adapter;
    this.position = position;
}

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, Store_MainAct.class);
        // The store is looked up at click time, so this uses whatever store sits at that index
        // then.
        intent.putExtra("store_id", adapter.stores.get(position).getStoreId());
        adapter.activity.startActivity(intent);
    }

}
