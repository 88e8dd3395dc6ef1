/*
 * Fetches the search hint for the main screen. The data part of the response is parsed and its
 * content field is saved under search_hint in preferences. SearchHomeFragment reads that value for
 * the search box hint. Messages and errors are ignored.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.MallJsonParser;

class SearchHintHandler extends MallStoreHttpCallback {
    final SGoods_MainAct mainAct;

   SearchHintHandler(SGoods_MainAct activity, Activity hostActivity) {
        super(hostActivity);
       mainAct = activity;
   }

    @Override
    public void handleResult(String type, String jsonStr) {
        String result = MallJsonParser.getDataString(jsonStr);
        String hint = MallJsonParser.getJsonString(result,"content");
        PrefsUtil.putString(mainAct.getApplicationContext(),"search_hint",hint);
    }

    @Override
    public void showMessage(String type, String message) {

    }

    @Override
    public void showError(String type, String message) {

    }
}
