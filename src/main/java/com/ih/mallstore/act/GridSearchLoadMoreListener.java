/*
 * When the pull-to-refresh grid reports status 0, loads the next search page, choosing the request
 * by the screen's type. Other statuses, and types other than 0, 1 and 2, send nothing.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.pullgrid.PullToRefreshBase;

class GridSearchLoadMoreListener implements PullToRefreshBase.OnStateChangedListener {
    final SGoods_GridSearchResult search;

    GridSearchLoadMoreListener(SGoods_GridSearchResult search) {
        this.search = search;
    }

    @Override
    public void onStateChanged(int status) {
        switch (status) {
            case 0: {
                switch (search.type) {
                    case 0:
                        // Keyword search keeps the current orderby and price direction. Types 1
                        // and 2 page through store goods, type 2 with fixed sort arguments 6 and
                        // 1.
                        search.handler.searchProducts(search.search_word, search.pageSize, String.valueOf(search.currentpage + 1), search.isLower, search.orderby);
                        break;
                    case 1:
                        search.handler.loadStoreGoods(search.store_id, String.valueOf(search.currentpage + 1), search.pageSize);
                        break;
                    case 2:
                        search.handler.loadStoreGoodsSorted(search.store_id, search.pageSize, (search.currentpage + 1), 6, 1);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
