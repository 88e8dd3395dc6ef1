/*
 * Handles a tap on the left dish of a two-dish section row. It records on the adapter whether
 * entry 0 is takeout, then requests that dish's goods view, and ShopListResponseHandler reads the
 * flag when the response arrives.
 */
package com.ih.coffee.adapter;

import android.view.View;

import com.ih.coffee.bean.FoodHomeInfo;

import java.util.ArrayList;

class FirstTwoGoodClickListener implements View.OnClickListener {
    final FoodHomeAdapter adapter;
    final ArrayList<FoodHomeInfo> item;

    FirstTwoGoodClickListener(FoodHomeAdapter adapter, final ArrayList<FoodHomeInfo> item) {
        this.adapter=adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // Only the exact string "1" marks takeout; any other value clears the flag left by an
        // earlier tap.
        if (item.get(0).getIs_takeout().equals("1")) {
            adapter.isTakeout = true;
        } else {
            adapter.isTakeout = false;
        }
     adapter.apiClient.getGoodsView(item.get(0).getId());

    }
}
