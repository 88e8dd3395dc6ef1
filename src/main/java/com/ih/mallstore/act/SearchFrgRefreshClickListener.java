/*
 * Reloads the brand list for the search fragment and shows the brand area's loading view,
 * loadview2.
 */
package com.ih.mallstore.act;

import android.view.View;

class SearchFrgRefreshClickListener implements View.OnClickListener {
	final SGoods_SearchFrg frg;


	SearchFrgRefreshClickListener(SGoods_SearchFrg fragment) {
		frg = fragment;
	}


	@Override
	public void onClick(View view) {
		frg.goodHandler.loadCategoryBrands();
		frg.loadview2.showLoading();
	}
}
