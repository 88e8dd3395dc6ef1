/*
 * Handles responses for the search home fragment, routed by request type. The home sections
 * response builds goodsData and goodsAdapter and attaches the load-more scroll listener. The goods
 * list response appends one page into goodsData, advances pageNo and may set noMorePages. For
 * goods pages, messages and errors only reset the refresh state; for other requests they are shown
 * in the empty view.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.mallstore.adapter.HomeSectionAdapter;
import com.ih.mallstore.bean.HomeBean;
import com.ih.mallstore.bean.HomeSectionBean;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

class SearchResultHandler extends MallStoreHttpCallback {
    final SearchHomeFragment fragment;

    SearchResultHandler(SearchHomeFragment fragment, Activity hostActivity) {
        super(hostActivity);
        this.fragment = fragment;
    }

    @Override
    public void handleResult(String type, String jsonStr) {
        // Results that arrive after the fragment has left its activity are dropped.
        if(fragment.getActivity()!=null) {
            fragment.emptyView.removeCurrent();

            if(type.equals(AppUtils.getAppPrefix(fragment.getActivity())+ ApiConstants.pageCruitalyHomeOneSApi)) {
                fragment.goodsData = MallJsonParser.parseHomeSections(jsonStr);
                fragment.goodsAdapter = new HomeSectionAdapter(fragment.getActivity(),fragment.goodsData);
                fragment.recyclerView.setAdapter(fragment.goodsAdapter);

                // Paging can begin only after this point, so goodsData and goodsAdapter already
                // exist whenever a goods page arrives.
                fragment.recyclerView.setOnScrollListener(new LoadMoreScrollListener(this));
            }else if(type.equals(AppUtils.getAppPrefix(fragment.getActivity())+ ApiConstants.pageCruitalyHomeOneApi)) {
                HomeBean bean = MallJsonParser.parseHomeData(jsonStr);
                HomeSectionAdapter goodsAdapter = new HomeSectionAdapter(fragment.getActivity(),bean);
                // This adapter is local, so fragment.goodsAdapter and goodsData keep their earlier
                // values.
                fragment.recyclerView.setAdapter(goodsAdapter);
            }else if(type.equals(AppUtils.getAppPrefix(fragment.getActivity())+ ApiConstants.goodsAllListApi)) {
                fragment.swipeRefresh.setRefreshing(false);
                if(fragment.pageNo==1) {
                    // Before the first page only, a section of type 4 is appended at an index
                    // equal to the current section count, followed by a title. Later pages
                    // therefore add only goods.
                    fragment.goodsData.addSection(new HomeSectionBean(4,fragment.goodsData.getSections().size()));
                    fragment.goodsData.addGoodsTitle("推荐商品");
                }
                fragment.goodsData= MallJsonParser.parseHomeGoods(jsonStr,fragment.goodsData);
                fragment.pageNo++;
                int pageTotal = MallJsonParser.parsePageTotal(jsonStr);
                // Example: with pageTotal 3, loading page 3 makes pageNo 4, which exceeds 3, so
                // noMorePages stops further requests.
                if(fragment.pageNo>pageTotal) {
                    fragment.noMorePages = true;
                }
                fragment.goodsAdapter.notifyDataSetChanged();
                // Cleared last, so the scroll listener may request the next page.
                fragment.loadingMore = false;
            }
        }
    }

    @Override
    public void showMessage(String type, String message) {
        // A failed goods page leaves the list on screen. It only stops the spinner and clears
        // loadingMore, so the next idle scroll at the bottom can try again.
        if(!type.equals(AppUtils.getAppPrefix(fragment.getActivity())+ ApiConstants.goodsAllListApi)) {
            fragment.emptyView.showMessage(message);
        }else {
            fragment.swipeRefresh.setRefreshing(false);
            fragment.loadingMore = false;
        }
    }

    @Override
    public void showError(String type, String message) {
        if(!type.equals(AppUtils.getAppPrefix(fragment.getActivity())+ ApiConstants.goodsAllListApi)) {
            fragment.emptyView.showMessage(message);
        }else {
            fragment.swipeRefresh.setRefreshing(false);
            fragment.loadingMore = false;
        }
    }
}
