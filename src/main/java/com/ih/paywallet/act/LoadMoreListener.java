/*
 * Drives paging for the query screen's list: pull-to-refresh does nothing, and load-more advances
 * the shared page counter and fetches the next details for the member's account.
 */
package com.ih.paywallet.act;

import com.ih.mallstore.view.XListView;

class LoadMoreListener implements XListView.XListViewListener {
    final B1_JYQuery query;

    LoadMoreListener(B1_JYQuery query) {
        this.query = query;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        if (!query.onloading) {
            query.page++;
            // The page counter still advances when the list is empty, even though no fetch starts.
            if (query.palmAccountDetails.size() != 0) {
                query.new DetailTask().execute(new String[] { query.mBean.getAccount() });
            }
        }
    }
}
