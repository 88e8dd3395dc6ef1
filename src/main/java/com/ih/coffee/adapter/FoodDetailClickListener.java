/*
 * Forwards a tap on a dish image to the adapter's action listener, passing both the tapped view
 * and the FoodBean that onBindViewHolder stored as its tag.
 */
package com.ih.coffee.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.ih.coffee.bean.FoodBean;

class FoodDetailClickListener implements OnClickListener {
    final FoodRecommendAdapter2 adapter;

    FoodDetailClickListener(FoodRecommendAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        FoodBean foodBean = (FoodBean) v.getTag();
        adapter.actionListener.onItemClicked(v, foodBean);
    }
}
