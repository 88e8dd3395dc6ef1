/*
 * One-shot global layout listener. Once layout has run, it copies the header content's measured
 * height into the list and then unregisters itself, so later layout passes leave that height
 * alone.
 */
package com.ih.mallstore.view;

import android.view.ViewTreeObserver;

/** 处理PullAndSelectorList View加载完成的监听 */
class PullAndSelectorListLayoutListener implements
        ViewTreeObserver.OnGlobalLayoutListener {

  private final PullAndSelectorList pullAndSelectorList;

  PullAndSelectorListLayoutListener(PullAndSelectorList list) {
    pullAndSelectorList = list;
  }

  @Override
  public void onGlobalLayout() {
    pullAndSelectorList.mHeaderViewHeight =
        pullAndSelectorList.mHeaderViewContent.getHeight();

    pullAndSelectorList.getViewTreeObserver().removeGlobalOnLayoutListener(
        PullAndSelectorListLayoutListener.this);
  }

}
