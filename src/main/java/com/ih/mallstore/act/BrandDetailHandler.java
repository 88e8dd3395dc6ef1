/*
 * Receives HTTP results for the brand detail screen and writes straight into the activity's
 * fields. Goods-list responses from four list and search endpoints update the paging, either
 * replace or extend act.datalist according to act.refresh, and turn pull-up loading on or off by
 * comparing the server's total with the rows loaded. A brand-detail response opens SC_BrandDesc
 * with the description. Message and error callbacks end the list's refresh animation.
 */
package com.ih.mallstore.act;

import android.app.Activity;
import android.content.Intent;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ih.mallstore.adapter.BrandDetailAdapter;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

class BrandDetailHandler extends MallStoreHttpCallback {
    final SGoods_BrandDetailAct act;

    BrandDetailHandler(SGoods_BrandDetailAct act, Activity activity) {
        super(activity);

        this.act = act;
    }

    @Override
    public void handleResult(String url, String result) {
        // The request is recognised by comparing the full URL, app prefix plus API path, so one
        // handler can serve several endpoints.
        if (url.equals(AppUtils.getAppPrefix(act) + ApiConstants.goodsByIdListApi)
                || url.equals(AppUtils.getAppPrefix(act) + ApiConstants.goodsListApi)
                || url.equals(AppUtils.getAppPrefix(act) + ApiConstants.newGoodsListApi)
                || url.equals(AppUtils.getAppPrefix(act) + ApiConstants.yooxSearchApi)) {
            // The page is advanced on each goods response; a refresh then resets it to 1, so a
            // fresh load ends on page 1 and each appended page adds one.
            act.currentpage++;
            act.totalpage = MallJsonParser.parsePageTotal(result);
            if (act.refresh) {
                // A refresh replaces the whole list and builds a new adapter for it, passing the
                // title, image, sort and arrow state from the activity.
                act.datalist = MallJsonParser.parseGoodsList(result);

                act.adapter = new BrandDetailAdapter(act, act.datalist, act.oneColumns, act,
                        act.getIntent().getStringExtra("img"),
                        act.getIntent().getStringExtra("title"),
                        act.orderby, act.sorttype, act.showArrowPos);
                act.brandGoodsList.setAdapter(act.adapter);
                act.currentpage = 1;
                // The empty-list prompt is shown only for type 4.
                if (act.datalist.size() == 0 && 4 == act.type) {
                    act.promptTxt.setText("暂无商品信息");
                }

                if (act.cateTitle.length() > 0)
                    act.expandTabView.setTitle(act.cateTitle, 0);
            } else {
                // Appending relies on an earlier refresh response having created datalist and
                // adapter.
                act.datalist.addAll(MallJsonParser.parseGoodsList(result));
            }
            if (act.datalist != null && act.datalist.size() > 0) {
                act.adapter.notifyDataSetChanged();
            }
            act.brandGoodsList.onRefreshComplete();
            // Clearing refresh makes later responses append instead of replacing.
            act.refresh = false;

            int count = MallJsonParser.parseTotalCount(result);
            // Example: a total of 45 with 40 loaded keeps pull-up enabled; once 45 are loaded,
            // pulling is disabled.
            if (count <= act.datalist.size()) {
                act.brandGoodsList.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                act.brandGoodsList.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
            }

        } else if (url.equals(AppUtils.getAppPrefix(act) + ApiConstants.brandDetailApi)) {
            String jsonData = MallJsonParser.getDataString(result);
            String desc = MallJsonParser.getJsonString(jsonData, "desc");

            Intent intent = new Intent(act, com.ih.mallstore.act.SC_BrandDesc.class);
            intent.putExtra("desc", desc);
            intent.putExtra("title", act.getIntent().getStringExtra("title"));
            intent.putExtra("img", act.getIntent().getStringExtra("img"));
            act.startActivity(intent);


        }


    }

    @Override
    public void showMessage(String url, String message) {
        // The spinner is stopped after the base handling, so a failed request does not leave the
        // list refreshing.
        super.showMessage(url, message);

        act.brandGoodsList.onRefreshComplete();
    }

    @Override
    public void showError(String url, String msg) {
        super.showError(url, msg);

        act.brandGoodsList.onRefreshComplete();
    }
}
