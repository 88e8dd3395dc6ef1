/*
 * Hides the recommendation screen's refresh spinner when run; it is posted with a one-second delay
 * after a refresh starts.
 */
package com.ih.coffee.page;

class RefreshStopRunnable implements Runnable {
    final FoodRecommendRefreshListener outer;

    RefreshStopRunnable(FoodRecommendRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.swipeView.setRefreshing(false);
    }
}
