/*
 * Handles a tap on the right dish of a two-dish section row; the adapter binds it only when the
 * section has a second entry. It sets adapter.isTakeout from entry 1, then requests that dish's
 * goods view.
 */
package com.ih.coffee.adapter;

import android.view.View;

import com.ih.coffee.bean.FoodHomeInfo;

import java.util.ArrayList;

class SecondTwoGoodClickListener implements View.OnClickListener {

    final FoodHomeAdapter adapter;
    final ArrayList<FoodHomeInfo> item;

    SecondTwoGoodClickListener(FoodHomeAdapter adapter, final ArrayList<FoodHomeInfo> item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // Any value other than "1" clears the flag set by an earlier tap.
        if (item.get(1).getIs_takeout().equals("1")) {
            adapter.isTakeout = true;
        } else {
            adapter.isTakeout = false;
        }

        adapter.apiClient.getGoodsView(item.get(1).getId());
    }
}
