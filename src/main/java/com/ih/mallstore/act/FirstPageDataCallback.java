/*
 * Callback for the first-page ads request. It caches the JSON through MallData, then hands the
 * same JSON to the page's gallery.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;

/**
 * 首页数据调用
 * 
 */
class FirstPageDataCallback extends MallStoreHttpCallback {
	final MallFirstPage page;


	FirstPageDataCallback(MallFirstPage firstPage, Activity activity) {
		super(activity);
		page = firstPage;
	}


	@Override
	public void handleResult(String url, String json) {
		// The JSON is cached before the gallery is built from the same string.
		MallData.setAdsData(page, json);
		page.setGallery(json);
	}
}
