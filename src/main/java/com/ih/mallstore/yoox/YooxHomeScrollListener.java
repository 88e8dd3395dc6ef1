/*
 * Loads more goods when the home list stops scrolling at its last item. onScrolled keeps the
 * fragment's lastVisibleItem current, and onScrollStateChanged requests the next page unless one
 * is pending or every page is loaded.
 */
package com.ih.mallstore.yoox;

import android.support.v7.widget.RecyclerView;

class YooxHomeScrollListener extends RecyclerView.OnScrollListener {
	
	final YooxHomeHandler handler;
	
	YooxHomeScrollListener(YooxHomeHandler handler){
		this.handler = handler;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		// For example, with 25 items and the last visible one at index 24, going idle starts a
		// request; loadingMore then makes later idle events wait for the handler.
		if (newState == RecyclerView.SCROLL_STATE_IDLE && handler.fragment.lastVisibleItem + 1 == handler.fragment.adapter.getItemCount()
				&& !handler.fragment.loadingMore) {
			if (!handler.fragment.allLoaded) {
				// 加载更多
				handler.fragment.handler.loadStoreGoodsSorted(handler.fragment.sourceCode, "20", handler.fragment.page, -1, -1);
				handler.fragment.adapter.setFooterLoading(true);
				handler.fragment.loadingMore = true;
			}else{
				handler.fragment.adapter.setFooterLoading(false);
			}
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		handler.fragment.lastVisibleItem = handler.fragment.layoutManager.findLastVisibleItemPosition();
	}

}
