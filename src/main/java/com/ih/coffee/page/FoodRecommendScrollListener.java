/*
 * Loads more recommendations as the list scrolls, using state kept on the activity and reached
 * through host.activity. onScrolled keeps lastVisibleItem current, and onScrollStateChanged reads
 * it when scrolling stops to decide whether to fetch more.
 */
package com.ih.coffee.page;

import android.support.v7.widget.RecyclerView;

class FoodRecommendScrollListener extends RecyclerView.OnScrollListener {
    final FoodRecommendCallback host;

    FoodRecommendScrollListener(FoodRecommendCallback host) {
        this.host = host;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // When scrolling stops on the last item, request the next page unless everything is loaded
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && host.activity.lastVisibleItem + 1 == host.activity.recommendAdapter.getItemCount()) {
            // While loadComplete is false, the next page requested is page + 1 (for example, 2
            // after 1) and the adapter shows its loading footer. Once it is true, the footer is
            // turned off.
            if (!host.activity.loadComplete) {
                host.activity.mHandler.getRecommendGoods(host.activity.page + 1);
                host.activity.recommendAdapter.setLoadingState(true);
            } else {
                host.activity.recommendAdapter.setLoadingState(false);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Updated on every scroll so the idle check compares against the latest last visible
        // position.
        host.activity.lastVisibleItem = host.activity.layoutManager.findLastVisibleItemPosition();
    }
}
