/*
 * A pull-to-refresh on the search home shows the spinner and schedules RefreshDoneRunnable to hide
 * it 3000 ms later; no data is reloaded.
 */
package com.ih.mallstore.act;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchHomeFragment fragment;

    PullRefreshListener(SearchHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.setRefreshing(true);
        Handler handler = new Handler();
        handler.postDelayed(new RefreshDoneRunnable(this), 3000);
    }
}
