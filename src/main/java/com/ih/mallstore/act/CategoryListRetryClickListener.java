/*
 * Retry handler for the category list: it resends the category-names request and shows the loading
 * state again.
 */
package com.ih.mallstore.act;

import android.view.View;

class CategoryListRetryClickListener implements View.OnClickListener {
	final CategoryListFragment owner;


	CategoryListRetryClickListener(CategoryListFragment fragment) {
		owner = fragment;
	}


	@Override
	public void onClick(View v) {
		owner.handler.loadCategoryNames();
		owner.loadView.showLoading();
	}
}
