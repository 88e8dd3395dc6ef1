/*
 * Click handler given to the fragment's LoadingStateView: it re-requests page 1 with the same
 * arguments as the first load and shows the loading state again.
 */
package com.ih.mallstore.yoox;

import android.view.View;

class ActivityRetryClickListener implements View.OnClickListener {
  final ActivityListFragment fragment;

  ActivityRetryClickListener(ActivityListFragment activityListFragment) {
    fragment = activityListFragment;
  }

  @Override
  public void onClick(View v) {
    fragment.requestHandler.loadStoreGoods(null,
        "1",
        "20");
    fragment.loadingView.showLoading();
  }
}
