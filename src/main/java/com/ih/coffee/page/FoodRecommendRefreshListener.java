/*
 * On swipe-to-refresh, shows the spinner, reloads recommendation page 1, and hides the spinner one
 * second later through RefreshStopRunnable, whether or not the request has finished.
 */
package com.ih.coffee.page;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class FoodRecommendRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final Coffee_FoodRecommendAct activity;

    FoodRecommendRefreshListener(Coffee_FoodRecommendAct activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.swipeView.setRefreshing(true);
        activity.mHandler.getRecommendGoods(1);
        new Handler().postDelayed(new RefreshStopRunnable(this), 1000);
    }
}
