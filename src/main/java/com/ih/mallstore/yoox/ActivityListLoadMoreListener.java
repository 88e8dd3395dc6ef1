/*
 * Requests the next page when the list footer asks for more, using loadingMore so only one such
 * request is in flight; refresh does nothing.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.view.XListView;

class ActivityListLoadMoreListener implements XListView.XListViewListener {
  final ActivityListFragment fragment;

  ActivityListLoadMoreListener(ActivityListFragment af) {
    fragment = af;
  }

  @Override
  public void onRefresh() {

  }

  @Override
  public void onLoadMore() {
 if (!fragment.loadingMore) {
      fragment.loadingMore = true;
      // Asks for currentPage + 1; the handler raises currentPage only once that page arrives.
      fragment.requestHandler.loadStoreGoods(
          null,
          (fragment.currentPage + 1)
              + "", "20");
    }

  }
}
