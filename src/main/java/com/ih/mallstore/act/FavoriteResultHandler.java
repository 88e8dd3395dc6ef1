/*
 * Routes favorites HTTP results by comparing the URL with app-prefixed API paths. The collect-list
 * response replaces dataList and sets a fresh FavoriteAdapter on lv_ordres. The add-collect
 * response removes one row and refreshes the adapter.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

class FavoriteResultHandler extends MallStoreHttpCallback {

    final SC_MyFavoriteAct favoriteAct;

    FavoriteResultHandler(final SC_MyFavoriteAct favoriteAct, Activity act) {
        super(act);
        this.favoriteAct = favoriteAct;
    }

    @Override
    public void handleResult(String url, String responseBody) {
        if ((AppUtils.getAppPrefix(this.favoriteAct) + ApiConstants.operationGetCollectApi).equals(url)) {
            this.favoriteAct.collectBean = MallJsonParser.parseCollectPage(responseBody);
            this.favoriteAct.dataList = this.favoriteAct.collectBean.getCollectListInfoList();
            this.favoriteAct.adapter = this.favoriteAct.new FavoriteAdapter(this.favoriteAct.dataList);
            this.favoriteAct.lv_ordres.setAdapter(this.favoriteAct.adapter);
        } else if ((AppUtils.getAppPrefix(this.favoriteAct) + ApiConstants.operationAddCollectApi).equals(url)) {
            // remove(int) drops by position. The list must already be loaded, and indexDel must
            // still hold the row set by FavoriteDeleteClickListener.
            this.favoriteAct.dataList.remove(this.favoriteAct.indexDel);
            this.favoriteAct.adapter.notifyDataSetChanged();
        }
    }
}
