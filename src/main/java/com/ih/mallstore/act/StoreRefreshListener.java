/*
 * Stops the swipe-refresh spinner as soon as a pull triggers a refresh; no data is requested here.
 */
package com.ih.mallstore.act;

import android.support.v4.widget.SwipeRefreshLayout;

class StoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final Store_MainAct storeActivity;
	final SwipeRefreshLayout refreshLayout;
	StoreRefreshListener(Store_MainAct activity,SwipeRefreshLayout refreshView) {
		storeActivity=activity;
		refreshLayout=refreshView;
	}
	@Override
	public void onRefresh() {
		refreshLayout.setRefreshing(false);
	}
}
