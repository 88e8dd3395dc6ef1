/*
 * Opens the goods grid for the brand chosen on the brands screen once that brand's category list
 * arrives, passing the raw response along. Responses for any other request code are ignored.
 */
package com.ih.mallstore.yoox;

import android.app.Activity;
import android.content.Intent;

import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;

class BrandsCategoryCallback extends MallStoreHttpCallback {
    final Brands_MainAct brandsActivity;

    BrandsCategoryCallback(Brands_MainAct brandsActivity, Activity activity) {
        super(activity);
        this.brandsActivity = brandsActivity;
    }

    @Override
    public void handleResult(String code, String result) {
        // The request code is the app prefix plus the API name, so the prefix must match the one
        // used when the request was sent.
        if (code.equals(AppUtils.getAppPrefix(brandsActivity) + ApiConstants.brandCategoryListApi)) {
            Intent i = new Intent(brandsActivity, GridList_GoodAct_Vertical.class);
            // type is 2 here, while the category screens send 1 or 3; id and title come from
            // brandsActivity.cate, which must already hold the brand.
            i.putExtra("type", 2);
            i.putExtra("id", brandsActivity.cate.getId());
            i.putExtra("cateJson", result);
            i.putExtra("title", brandsActivity.cate.getName());
            brandsActivity.startActivity(i);
        }
    }
}
