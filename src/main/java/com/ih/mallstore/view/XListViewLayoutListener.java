/*
 * One-shot layout listener that copies the header content's height into the XListView after
 * layout, then removes itself from the view tree observer.
 */
package com.ih.mallstore.view;

import android.view.ViewTreeObserver;

/** 处理Xlistview View加载完成的监听 */
class XListViewLayoutListener implements
        ViewTreeObserver.OnGlobalLayoutListener {

  private final XListView xListView;

  XListViewLayoutListener(XListView xListView) {
    this.xListView = xListView;
  }

  @Override
  public void onGlobalLayout() {
    xListView.mHeaderViewHeight = xListView.mHeaderViewContent.getHeight();

    xListView.getViewTreeObserver().removeGlobalOnLayoutListener(
        XListViewLayoutListener.this);
  }

}
