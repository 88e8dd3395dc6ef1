/*
 * Handles the store-detail response for Store_MainAct: removes the loading overlay, parses the
 * JSON into storeInfo, and installs a new MallHomeAdapter built from it on the recycler view.
 * Server messages and errors are both shown as text in the loading view.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.mallstore.adapter.MallHomeAdapter;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.MallJsonParser;

class StoreInfoHandler extends MallStoreHttpCallback {
	final Store_MainAct storeActivity;
	StoreInfoHandler(Store_MainAct activity,Activity act) {
		super(act);
		storeActivity=activity;
	}
	
	@Override
	public void handleResult(String method, String data) {
		storeActivity.loadview.removeCurrent();
		storeActivity.storeInfo = MallJsonParser.parseStoreDetail(data);
		MallHomeAdapter storeCouponAdapter = new MallHomeAdapter(storeActivity,
				storeActivity.storeInfo);
		storeActivity.recyclerView.setAdapter(storeCouponAdapter);
	}

	@Override
	public void showMessage(String method, String message) {
		storeActivity.loadview.showMessage(message);
	}

	@Override
	public void showError(String method, String message) {		
		storeActivity.loadview.showMessage(message);
	}
}
