/*
 * Click listener that jumps the refreshable view of a pull-to-refresh adapter view back to its
 * first item. Only ListView and GridView are handled, and any other type of refreshable view is
 * left as it is.
 */
package com.ih.mallstore.view;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

class PullToRefreshScrollToTopListener implements View.OnClickListener {

  private final PullToRefreshAdapterViewBase adapterViewBase;

  PullToRefreshScrollToTopListener(PullToRefreshAdapterViewBase listView) {
    adapterViewBase = listView;
  }

  @Override
  public void onClick(View v) {
    // setSelection(0) jumps straight to the first item without a smooth scroll.
    if (adapterViewBase.getRefreshableView() instanceof ListView) {
      ((ListView) adapterViewBase.getRefreshableView()).setSelection(0);
    } else if (adapterViewBase.getRefreshableView() instanceof GridView) {
      ((GridView) adapterViewBase.getRefreshableView()).setSelection(0);
    }
  }
}
