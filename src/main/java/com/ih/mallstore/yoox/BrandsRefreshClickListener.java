/*
 * Retries loading all brands from the refresh control and puts the overlay back into its loading
 * state.
 */
package com.ih.mallstore.yoox;

import android.view.View;

/**
 * Click listener for refresh data
 */
class BrandsRefreshClickListener implements View.OnClickListener {
    final BrandsName_Fragment fragment;

    BrandsRefreshClickListener(BrandsName_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The request passes "0" and the fragment's apiCode, and the overlay switches to loading
        // once the request has started.
        fragment.dataHandler.loadAllBrands("0", fragment.apiCode);
        fragment.loadingOverlay.showLoading();
    }
}
