/*
 * When the reload control is clicked, requests the first recommendation page again and shows the
 * loading view.
 */
package com.ih.coffee.page;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final Coffee_FoodRecommendAct activity;

    ReloadClickListener(Coffee_FoodRecommendAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mHandler.getRecommendGoods(1);
        activity.loadview.showLoading();
    }
}
