package com.ih.mallstore.view;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

/**
 * Jumps the refreshable view back to its first item when clicked.
 */
class PullToRefreshScrollToTopListener implements View.OnClickListener {

  private final PullToRefreshAdapterViewBase adapterViewBase;

  PullToRefreshScrollToTopListener(PullToRefreshAdapterViewBase listView) {
    adapterViewBase = listView;
  }

  @Override
  public void onClick(View v) {
    // Only ListView and GridView are handled; any other refreshable view ignores the click.
    if (adapterViewBase.refreshableView instanceof ListView) {
      ((ListView) adapterViewBase.refreshableView).setSelection(0);
    } else if (adapterViewBase.refreshableView instanceof GridView) {
      ((GridView) adapterViewBase.refreshableView).setSelection(0);
    }
  }
}
