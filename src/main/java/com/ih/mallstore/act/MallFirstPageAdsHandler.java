/*
 * Caches the ads response through MallData.setAdsData, then hands the same raw string to the
 * fragment's showAds.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;

class MallFirstPageAdsHandler extends MallStoreHttpCallback {
	final MallFirstPageFragment fragment;

	MallFirstPageAdsHandler(MallFirstPageFragment frag, Activity act) {
		super(act);
		fragment=frag;
	}
	@Override
	public void handleResult(String method, String data) {
		MallData.setAdsData(fragment.getActivity(), data);
		fragment.showAds(data);
	}
}
