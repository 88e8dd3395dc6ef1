/*
 * Requests the home page column for a food row when its image is tapped; ShopListResponseHandler
 * then opens Coffee_ActivityFoodsAct with the response.
 */
package com.ih.coffee.adapter;

import android.view.View;

import com.ih.coffee.bean.FoodHomeFood;

/**
 * 活动栏目跳转
 */
class FoodItemClickListener2 implements View.OnClickListener {

    final FoodHomeAdapter adapter;
    final FoodHomeFood item;

    FoodItemClickListener2(FoodHomeAdapter adapter, FoodHomeFood i) {
        this.adapter = adapter;
        item = i;
    }

    @Override
    public void onClick(View v) {
        adapter.apiClient.getHomeColumn(item.getId());
    }

}
