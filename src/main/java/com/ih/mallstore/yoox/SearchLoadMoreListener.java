/*
 * Requests the next page of the current search when the pull grid reaches the load-more state. It
 * clears refreash so that SearchResultHandler appends the results instead of replacing the list.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.pullgrid.PullToRefreshBase;

class SearchLoadMoreListener implements PullToRefreshBase.OnStateChangedListener {
	
	final Yoox_SearchAct searchAct;
	
	SearchLoadMoreListener(Yoox_SearchAct searchAct){
		this.searchAct = searchAct;
	}

	@Override
	public void onStateChanged(int state) {
		switch (state) {
		// Only STATE_LOAD_MORE triggers loading. currentpage advances when the result arrives, not here.
		case PullToRefreshBase.STATE_LOAD_MORE:
			// This must be cleared before the request, because the handler reads it only when the
			// response arrives.
			searchAct.refreash = false;
			// 加载更多
			searchAct.mHandler.searchProducts(searchAct.search_word, searchAct.pageSize, String.valueOf(searchAct.currentpage + 1),
					searchAct.isLower, searchAct.orderby);
			break;
		default:
			break;
		}

	}

}
