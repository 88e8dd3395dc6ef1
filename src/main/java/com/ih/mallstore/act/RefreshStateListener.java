/*
 * Reacts to pull grid state changes and stores each msg in selectedIndex. State 0 requests the
 * next page and state 1 ends the refresh.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.pullgrid.PullToRefreshBase;

class RefreshStateListener implements PullToRefreshBase.OnStateChangedListener {
    final GridListFragment fragment;

    RefreshStateListener(GridListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onStateChanged(int msg) {
		fragment.selectedIndex = msg;
		switch (msg) {
		// 上拉加载下一页
		case 0:
			// The fifth argument alternates with defaultType: 0 or 2 gives "1" and 1 gives "2".
			// The page asked for is loadedPages+1, so with 3 pages loaded it asks for page 4.
			fragment.handler.loadProductsByType(fragment.cateId, fragment.pageSize, fragment.pageNum+"", (fragment.defaultType % 2 + 1)+"", (fragment.loadedPages+1)+"","1");
			break;
		// 停止刷新
		case 1:
			fragment.pullGridView.onRefreshComplete();
			break;
		default:
			break;
		}
	}
}
