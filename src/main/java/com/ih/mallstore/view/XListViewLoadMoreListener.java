/*
 * Click listener that calls startLoadMore on the XListView it was built with.
 */
package com.ih.mallstore.view;

import android.view.View;

/** 处理Xlistview 加载更多的点击事件 */
class XListViewLoadMoreListener implements View.OnClickListener {

  private final XListView xListView;

  XListViewLoadMoreListener(XListView xListView) {
    this.xListView = xListView;
  }

  @Override
  public void onClick(View v) {
    xListView.startLoadMore();
  }

}
