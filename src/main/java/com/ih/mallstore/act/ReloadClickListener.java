/*
 * Reload button of the grid list. It clears datalist, requests the products again with "1" for the
 * last three arguments, and shows the loading state.
 */
package com.ih.mallstore.act;

import android.view.View;

class ReloadClickListener implements android.view.View.OnClickListener {
    final GridListFragment fragment;

    ReloadClickListener(GridListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.datalist.clear();
        fragment.handler.loadProductsByType(fragment.cateId, fragment.pageSize, fragment.pageNum + "", "1", "1", "1");
        fragment.promptView.showLoading();
    }
}
