/*
 * Retry button in the search home empty view: it requests the home sections again and shows
 * loading until they arrive.
 */
package com.ih.mallstore.act;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final SearchHomeFragment fragment;

    RetryClickListener(SearchHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dataHandler.loadHomeSections();
        fragment.emptyView.showLoading();
    }
}
