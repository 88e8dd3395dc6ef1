/*
 * When run, stops the search home refresh spinner, reaching the fragment through the listener that
 * posted this runnable.
 */
package com.ih.mallstore.act;

class RefreshDoneRunnable implements Runnable {
    final PullRefreshListener listener;

    RefreshDoneRunnable(PullRefreshListener pullRefreshListener) {
    listener = pullRefreshListener;
    }

    @Override
    public void run() {
        listener.fragment.swipeRefresh.setRefreshing(false);
    }
}
