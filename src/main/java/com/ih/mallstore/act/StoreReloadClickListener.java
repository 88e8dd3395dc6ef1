/*
 * Requests the store again by the intent's "store_id" extra through loadStoreInfoQuietly, then
 * shows the loading overlay.
 */
package com.ih.mallstore.act;

import android.view.View;

class StoreReloadClickListener implements View.OnClickListener {
	final Store_MainAct activity;
	
	StoreReloadClickListener(Store_MainAct act) {
		activity=act;
	}
	
	@Override
	public void onClick(View v) {
		activity.mHandler.loadStoreInfoQuietly(activity.getIntent().getStringExtra(
				"store_id"));
		activity.loadview.showLoading();		
	}
}
