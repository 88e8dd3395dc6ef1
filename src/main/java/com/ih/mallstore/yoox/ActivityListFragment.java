/*
 * Shows a paged list of goods in an XListView that loads more at the bottom. onCreateView builds
 * the list, requests page 1 and shows a loading state. ActivityListHandler receives each response
 * and either replaces the list through showActivities or appends the next page.
 * ActivityListLoadMoreListener and ActivityRetryClickListener issue the later requests. The fields
 * are package-private so these helpers can read and write the shared paging state: loadingMore,
 * currentPage, activities and adapter.
 */
package com.ih.mallstore.yoox;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ih.mallstore.R;
import com.ih.mallstore.adapter.ActivityAdapter;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.MallJsonParser;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.view.LoadingStateView;
import com.ih.mallstore.view.XListView;

import java.util.ArrayList;

public class ActivityListFragment extends Fragment {
  MallStoreRequest requestHandler;
  LoadingStateView loadingView;
  ArrayList<TopicItemBean> activities = new ArrayList<TopicItemBean>();
  ActivityAdapter adapter;
  XListView listView;
  /**
   * Divider height in pixels, taken from 10 dp in onCreateView.
   */
  private int itemSpacing;
  /**
   * True while a next-page request is in flight. The load-more listener sets it and the handler
   * clears it, and it decides whether a response replaces the list or is appended to it.
   */
  boolean loadingMore = false;
  /**
   * Last page shown. It starts at 1 because onCreateView requests page 1, and only an appended
   * load-more response advances it.
   */
  int currentPage = 1;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layout;
    layout = inflater.inflate(R.layout.fragment_activity_list, null, false);
    ScreenInfo.cacheScreenMetrics(getActivity());
    requestHandler = new MallStoreRequest(getActivity(), new ActivityListHandler(this, getActivity()));
    itemSpacing = DensityUtil.dpToPx(getActivity(), 10);
    listView = (XListView) layout.findViewById(R.id.xlistview);
    // Only loading at the bottom is on; pull-to-refresh at the top stays off, so the listener's
    // onRefresh is never needed.
    listView.setPullRefreshEnable(false);
    listView.setPullLoadEnable(true);
    listView.setFadingEdgeLength(0);
    listView.setPadding(20,0,20,0);
    listView.setDivider(getResources().getDrawable(R.drawable.bg_mall_recommend_divider));
    listView.setDividerHeight(itemSpacing);
    listView.setXListViewListener(new ActivityListLoadMoreListener(this));
    RelativeLayout stateContainer = (RelativeLayout) layout.findViewById(R.id.stateLayout);
    loadingView = new LoadingStateView(getActivity(), stateContainer, new ActivityRetryClickListener(this));
    // The second argument carries the page number. The loading view stays up until the handler
    // removes it or replaces it with a message.
    requestHandler.loadStoreGoods(null, "1", "20");
    loadingView.showLoading();
    return layout;

  }

  /**
   * Builds a new list and a new adapter from the response, so any items appended by earlier
   * load-more calls are dropped; the handler calls it for every response that isn't a load-more.
   */
  final void showActivities(String responseText) {
    activities = MallJsonParser.parseGoodsList(responseText);
    adapter = new ActivityAdapter(getActivity(), activities, false);
    listView.setAdapter(adapter);
  }

}
