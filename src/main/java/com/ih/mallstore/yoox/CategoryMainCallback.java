/*
 * Handles the category-names response for Category_MainAct. It removes the loading view, stores
 * the response in MallData and has the activity rebuild its views through setData. Failures and
 * server messages appear as text on the same loading view.
 */
package com.ih.mallstore.yoox;

import android.app.Activity;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

class CategoryMainCallback extends MallStoreHttpCallback {
    final Category_MainAct categoryActivity;

    CategoryMainCallback(Category_MainAct categoryActivity, Activity activity) {
        super(activity);
        this.categoryActivity = categoryActivity;
    }

    @Override
    public void handleResult(String code, String result) {
        // The loading view is removed for every response, before the code is checked.
        categoryActivity.loadview.removeCurrent();
        if (code.equals(AppUtils.getAppPrefix(categoryActivity) + ApiConstants.gcategoryAllNamesApi)) {
            // The response is saved through MallData first, and only then does setData rebuild the
            // activity's views.
            MallData.setDirData(categoryActivity, result);

            categoryActivity.setData();
        }
    }
    @Override
    public void showError(String code, String error){
        // Base handling runs first, then the loading view shows the message parsed from the error
        // body.
        super.showError(code, error);
        categoryActivity.loadview.showMessage(MallJsonParser.getReturnMessage(error));
    }

    @Override
    public void showMessage(String code, String result){
        // An empty message becomes a fixed server-maintenance notice.
        if(result.equals("")){
            result = "抱歉，服务器正在维护，请您稍后重试。";
        }

        categoryActivity.loadview.showMessage(result);

    }
}
