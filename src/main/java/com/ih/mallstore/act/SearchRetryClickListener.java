/*
 * Retry handler for the search activity: it resends the category-names request and shows its
 * loading view.
 */
package com.ih.mallstore.act;

import android.view.View;

/**
 * 重新加载数据并显示加载提示
 * 
 * @see View.OnClickListener
 */
class SearchRetryClickListener implements View.OnClickListener {
	final SGoods_SearchAct activity;


	SearchRetryClickListener(SGoods_SearchAct act) {
		activity = act;
	}


	@Override
	public void onClick(View view) {
		activity.handler.loadCategoryNames();
		activity.loadview.showLoading();
	}
}
