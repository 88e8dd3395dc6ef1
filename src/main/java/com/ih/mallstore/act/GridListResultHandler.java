/*
 * Applies goods list replies to a GridListFragment: it appends items and updates the pull-to-load
 * state, the empty text and the loading prompt. While nothing is loaded, errors and messages show
 * in the full-area prompt; once items are on screen, they go to the base callback.
 */
package com.ih.mallstore.act;

import android.app.Activity;
import android.view.View;

import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

class GridListResultHandler extends MallStoreHttpCallback {
    final GridListFragment owner;

    GridListResultHandler(GridListFragment owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void handleResult(String url, String result) {
        owner.pullGridView.setVisibility(View.VISIBLE);

        // The grid is revealed first, but a fragment detached from its activity gets no further
        // updates.
        if (owner.getActivity() == null) {
            return;
        }

        owner.promptView.removeCurrent();
        String searchurl = AppUtils.getAppPrefix(owner.getActivity()) + ApiConstants.goodsListApi;
        if (url.equals(searchurl)) {
            owner.loadedPages++;

            int total = MallJsonParser.parseTotalCount(result);
            owner.datalist.addAll(MallJsonParser.parseGoodsList(result));

            // Loading more stops once the list holds the server's total. For example, with a total
            // of 45 and 20 per page, it stays on after 20 and 40 items and turns off at 45.
            if (total <= owner.datalist.size()) {
                owner.pullGridView.setPullToRefreshEnabled(false);
            } else {
                owner.pullGridView.setPullToRefreshEnabled(true);
            }

            if (owner.datalist != null && owner.datalist.size() > 0) {
                owner.adapter.notifyDataSetChanged();
            } else {
                // A reply that leaves the list empty shows the empty-list text.
                owner.emptyTxt.setVisibility(View.VISIBLE);
            }

            owner.pullGridView.onRefreshComplete();
        }
    }

    @Override
    public void showError(String url, String result) {
        owner.pullGridView.setVisibility(View.VISIBLE);
        owner.pullGridView.onRefreshComplete();
        if (owner.datalist.size() == 0) {
            String msg = MallJsonParser.getReturnMessage(result);
            owner.promptView.showMessage(msg);
        } else {
            super.showError(url, result);
        }
    }

    @Override
    public void showMessage(String url, String result) {
        owner.pullGridView.setVisibility(View.VISIBLE);
        owner.pullGridView.onRefreshComplete();
        if (owner.datalist.size() == 0) {
            String msg = result;
            // A blank message is replaced by a "server under maintenance, please retry later"
            // notice.
            if (msg.length() == 0)
                msg = "抱歉，服务器正在维护，请您稍后重试。";
            owner.promptView.showMessage(msg);
        } else {
            super.showMessage(url, result);
        }
    }
}
