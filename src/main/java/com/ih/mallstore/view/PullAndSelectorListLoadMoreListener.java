/*
 * Click listener that starts a load-more on the PullAndSelectorList it was built with each time
 * the view is clicked.
 */
package com.ih.mallstore.view;

import android.view.View;

/** 处理PullAndSelectorList 加载更多的点击事件 */
class PullAndSelectorListLoadMoreListener implements View.OnClickListener {

  private final PullAndSelectorList pullAndSelectorList;

  PullAndSelectorListLoadMoreListener(PullAndSelectorList list) {
    pullAndSelectorList = list;
  }

  @Override
  public void onClick(View v) {
    pullAndSelectorList.startLoadMore();
  }

}
