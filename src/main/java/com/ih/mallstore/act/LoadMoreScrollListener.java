/*
 * Drives paging of the search home list. onScrolled records the last visible position. When
 * scrolling comes to rest on the final item, the next page is requested through the fragment's
 * data handler. The fragment flags loadingMore and noMorePages, which SearchResultHandler clears
 * or sets, stop duplicate and extra requests.
 */
package com.ih.mallstore.act;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final SearchResultHandler handler;

    LoadMoreScrollListener(SearchResultHandler searchResultHandler) {
        handler = searchResultHandler;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Example: with 20 items, a request can fire only when index 19 is the last visible one
        // and the list is idle.
        if(newState==RecyclerView.SCROLL_STATE_IDLE && handler.fragment.lastVisiblePos+1==handler.fragment.goodsAdapter.getItemCount()){
            if(!handler.fragment.loadingMore) {
                if(!handler.fragment.noMorePages) {
                    // Set before the request so that further idle events during the load are
                    // ignored.
                    handler.fragment.loadingMore = true;
                    handler.fragment.swipeRefresh.setRefreshing(true);
                    handler.fragment.dataHandler.loadProductsByPage(handler.fragment.pageNo);
                    handler.fragment.goodsAdapter.setLoading(true);
                } else {
                    //在这里设置为不显示loading
                    handler.fragment.goodsAdapter.setLoading(false);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Refreshed on every scroll so the idle check above sees the current bottom item.
        handler.fragment.lastVisiblePos = handler.fragment.layoutManager.findLastVisibleItemPosition();
    }
}
