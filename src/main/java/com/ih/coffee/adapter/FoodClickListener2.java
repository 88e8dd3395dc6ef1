/*
 * Reports the id of the tapped recommended dish to the adapter's OnTapListener.
 */
package com.ih.coffee.adapter;

import android.view.View;

import com.ih.coffee.bean.FoodBean;

class FoodClickListener2 implements View.OnClickListener {
    final ShopDetailAdapter.FoodHolder holder;
    final ShopDetailAdapter adapter;
    final int position;

    FoodClickListener2(ShopDetailAdapter.FoodHolder holder, ShopDetailAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // position is the adapter position, and the first two rows are the gallery and the shop
        // text, so position 2 maps to food 0.
        adapter.listener.onTapFood(((FoodBean) adapter.detail.getRecommentFoods().get(position - 2)).getId());
    }
}
