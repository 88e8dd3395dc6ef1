/*
 * Applies goods-list responses to ActivityListFragment. On success it stops the load-more footer
 * and removes the loading state, then either replaces the list or appends the next page. It then
 * keeps load-more enabled only while the fragment holds fewer items than the server's total.
 * Errors and messages go to the full-screen state view on a first load; during load-more they only
 * stop the footer, and the list stays visible.
 */
package com.ih.mallstore.yoox;

import android.app.Activity;

import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

class ActivityListHandler extends MallStoreHttpCallback {
  final ActivityListFragment fragment;

  ActivityListHandler(ActivityListFragment af, Activity activity) {
    super(activity);
    fragment = af;
  }

  @Override
  public void handleResult(String requestUrl, String responseText) {
	  // Responses can arrive after the fragment has detached; with no activity there is no prefix
	  // to compare and no screen to update, so it returns at once.
	  if (null==fragment.getActivity()) return;
    // Only the two goods-list endpoints are handled, each compared as the app prefix plus the API
    // path.
    if ((AppUtils.getAppPrefix(fragment.getActivity())
        + ApiConstants.goodsRecommendListApi)
        .equals(requestUrl) || requestUrl.equals(AppUtils.getAppPrefix(fragment.getActivity()) + ApiConstants.newGoodsListApi)) {
      fragment.listView.stopLoadMore();
      fragment.loadingView.removeCurrent();
      if (!fragment.loadingMore) {
        fragment.showActivities(responseText);
      } else {
        // The page counter advances only when a load-more page has arrived, so currentPage + 1 is
        // always the next page to ask for.
        fragment.currentPage++;
        fragment.activities.addAll(MallJsonParser.parseGoodsList(responseText));
        fragment.adapter.notifyDataSetChanged();
      }
      // Example: a total of 45 with 40 items held keeps load-more on; once the next page brings
      // the count to 45, 45 <= 45 turns it off.
      if (MallJsonParser.parseTotalCount(responseText) <= fragment.activities
          .size()) {
        fragment.listView.setPullLoadEnable(false);
      } else {
        fragment.listView.setPullLoadEnable(true);
      }
      // Cleared last, so the branch above could still tell whether this was a load-more response.
      fragment.loadingMore = false;
    }
  }

  @Override
  public void showError(String apiName, String jsonObject) {
    super.showError(apiName, jsonObject);
    fragment.listView.stopLoadMore();
    // During load-more only the footer stops and the list stays; the state view message is shown
    // only for a first load.
    if (!fragment.loadingMore) {
      fragment.loadingView.showMessage(MallJsonParser
          .getReturnMessage(jsonObject));
    }
  }

  @Override
  public void showMessage(String apiName, String jsonObject) {
    // An empty message is replaced with a fixed notice that the server is under maintenance.
    if (jsonObject.equals("")) {
      jsonObject = "抱歉，服务器正在维护，请您稍后重试。";
    }
    fragment.listView.stopLoadMore();
    if (!fragment.loadingMore) {
      fragment.loadingView.showMessage(jsonObject);
    } else {
      // During load-more the base class shows the message instead of the state view covering the
      // list.
      super.showMessage(apiName, jsonObject);
    }
  }
  
}
