/*
 * Applies a price direction from the sort popup. It empties the results, sets isLower from the
 * tapped option, requests page 1 with the current orderby and closes the popup.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.view.View;


class GridSearchFilterClickListener implements View.OnClickListener {
    final SGoods_GridSearchResult search;

    GridSearchFilterClickListener(SGoods_GridSearchResult search) {
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        search.currentpage = 1;
        search.datalist.clear();
        search.adapter.notifyDataSetChanged();

        int id = v.getId();
        if (id == R.id.price_lower) {
            search.isLower = true;
        } else if (id == R.id.price_higher) {
            search.isLower = false;
        }

        search.handler.searchProducts(search.search_word, search.pageSize, String.valueOf(1), search.isLower, search.orderby);
        search.pop.dismiss();
    }
}
