/*
 * Applies search replies to SGoods_GridSearchResult. Every successful reply commits the tentative
 * orderby, moves the highlighted sort button, advances currentpage and appends items. An
 * activity-detail reply also sets the header title, while other replies update the pull-to-load
 * state. While the list is empty, errors and messages fill the full-area prompt; otherwise they go
 * to the base callback.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

class GridSearchResultHandler extends MallStoreHttpCallback {
    final SGoods_GridSearchResult search;

    GridSearchResultHandler(SGoods_GridSearchResult search, Activity activity) {
        super(activity);
        this.search = search;
    }

    @Override
    public void handleResult(String url, String result) {
        // setOrderby records the order the shown results were fetched with, and the order buttons
        // compare against it.
        search.setOrderby = search.orderby;
        // The previously highlighted button is reset first, so an orderby outside "1" to "3"
        // leaves no button highlighted.
        search.topbtn.setTextColor(search.getResources().getColor(R.color.sort_text_normal));
        if (search.orderby.equals("1")) {
            search.topBtn1.setTextColor(search.getResources().getColor(R.color.sort_text_selected));
            search.topbtn = search.topBtn1;
        } else if (search.orderby.equals("2")) {
            search.topBtn2.setTextColor(search.getResources().getColor(R.color.sort_text_selected));
            search.topbtn = search.topBtn2;
        } else if (search.orderby.equals("3")) {
            search.topBtn3.setTextColor(search.getResources().getColor(R.color.sort_text_selected));
            search.topbtn = search.topBtn3;
        }

        search.gridlist.setVisibility(View.VISIBLE);
        search.loadview.removeCurrent();
        // Counts pages received, so load-more asks for currentpage + 1.
        search.currentpage++;

        String dishUrl = AppUtils.getAppPrefix(search) + ApiConstants.activityDetailApi;
        // Activity-detail replies carry their own title and item list; this branch neither changes
        // the pull-to-load state nor ends the refresh.
        if (dishUrl.equals(url)) {
            search.ads = MallJsonParser.parseActivityDetail(result);

            //设置标题
            search._setHeaderTitle(search.ads.getTitle());

            search.datalist.addAll(search.ads.getItems());
            search.adapter.notifyDataSetChanged();
        } else {
            int total = MallJsonParser.parseTotalCount(result);
            search.datalist.addAll(MallJsonParser.parseGoodsList(result));

            // Loading more is disabled once the list holds the server's total, for example 30
            // items out of a total of 30.
            if (total <= search.datalist.size()) {
                search.gridlist.setPullToRefreshEnabled(false);
            } else {
                search.gridlist.setPullToRefreshEnabled(true);
            }

            if (search.datalist != null && search.datalist.size() > 0) {
                search.adapter.notifyDataSetChanged();
            }

            search.gridlist.onRefreshComplete();
        }

        if (search.datalist.size() == 0) {
            // Type 0, which pages with searchProducts, shows a gray "sorry, no matching products
            // found" line; other types show "no products yet".
            if (search.type == 0) {
                search.adsTxt.setVisibility(View.VISIBLE);
                search.adsTxt.setTextSize(14);
                search.adsTxt.setTextColor(Color.GRAY);
                search.adsTxt.setText("对不起，未找到您搜索的商品");
            } else {
                search.promptTxt.setVisibility(View.VISIBLE);
                search.promptTxt.setText("暂无商品");
            }
        }
    }

    @Override
    public void showError(String url, String result) {
        search.gridlist.setVisibility(View.VISIBLE);
        search.gridlist.onRefreshComplete();
        if (search.datalist.size() == 0) {
            String msg = MallJsonParser.getReturnMessage(result);
            // A blank server message falls back to a "server under maintenance, please retry
            // later" notice.
            if (msg.length() == 0)
                msg = "抱歉，服务器正在维护，请您稍后重试。";
            search.loadview.showMessage(msg);
        } else {
            super.showError(url, result);
        }
    }

    @Override
    public void showMessage(String url, String result) {
        search.gridlist.setVisibility(View.VISIBLE);
        search.gridlist.onRefreshComplete();
        if (search.datalist.size() == 0) {
            String msg = result;
            if (msg.length() == 0)
                msg = "抱歉，服务器正在维护，请您稍后重试。";
            search.loadview.showMessage(msg);
        } else {
            super.showMessage(url, result);
        }
    }
}
