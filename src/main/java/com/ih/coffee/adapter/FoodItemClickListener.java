/*
 * Click handler tied to one fixed position. On each click it reads that position from the
 * adapter's datalist, casts the entry to FoodBean and hands it to onDishSelected.
 */
package com.ih.coffee.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.ih.coffee.bean.FoodBean;

class FoodItemClickListener implements OnClickListener {
    final FoodRecommendAdapter adapter;
    private final int position;

    FoodItemClickListener(FoodRecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onDishSelected((FoodBean) adapter.datalist.get(position));
    }
}
