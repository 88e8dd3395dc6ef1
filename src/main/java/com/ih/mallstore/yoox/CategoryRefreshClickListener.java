/*
 * Starts a fresh load of the category names and puts the activity's loading view back into its
 * loading state.
 */
package com.ih.mallstore.yoox;

import android.view.View;

/**
 * Refresh listener for category list view
 */
class CategoryRefreshClickListener implements View.OnClickListener {
    final Category_MainAct activity;

    CategoryRefreshClickListener(Category_MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goodsHandler.loadCategoryNames();
        activity.loadview.showLoading();
    }
}
