/*
 * Repeats the all-brands request for the fragment's categoryId and shows its loading view again.
 */
package com.ih.mallstore.yoox;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final CategoryFragment owner;

    ReloadClickListener(CategoryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // The brands refresh passes "0" here, but this request passes "1".
        owner.requestHandler.loadAllBrands("1", owner.categoryId);
        owner.loadingView.showLoading() ;
    }

}
