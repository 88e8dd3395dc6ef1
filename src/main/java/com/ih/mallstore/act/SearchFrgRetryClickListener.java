/*
 * Retry handler for the search fragment: it resends the category-names request and shows the main
 * loading view.
 */
package com.ih.mallstore.act;

import android.view.View;

/**
 * 重新加载分类数据并显示加载提示
 * 
 * @see View.OnClickListener
 */
class SearchFrgRetryClickListener implements View.OnClickListener {
	final SGoods_SearchFrg frg;


	SearchFrgRetryClickListener(SGoods_SearchFrg fragment) {
		frg = fragment;
	}


	@Override
	public void onClick(View view) {
		frg.goodHandler.loadCategoryNames();
		frg.loadview.showLoading();
	}
}
