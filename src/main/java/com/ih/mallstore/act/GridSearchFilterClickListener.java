package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.AppResources;

class GridSearchFilterClickListener implements View.OnClickListener {
    final SGoods_GridSearchResult search;

    GridSearchFilterClickListener(SGoods_GridSearchResult search) {
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        // Resets to page 1 and empties the grid before requesting, so the new ordering does not
        // append to the old results.
        search.currentpage = 1;
        search.datalist.clear();
        search.adapter.notifyDataSetChanged();

        // Ids other than the two layouts keep the current isLower value.
        int id = v.getId();
        if (id == AppResources.IdRes.lower_layout) {
            search.isLower = true;
        } else if (id == AppResources.IdRes.higher_layout) {
            search.isLower = false;
        }

        search.handler.searchProducts(search.search_word, search.pageSize, String.valueOf(1), search.isLower, search.orderby);
        search.pop.dismiss();
    }
}
