/*
 * Click handler for the order form's invoice-category row. It only works once an invoice title has
 * been filled in. It uses the category JSON cached in PrefsUtil when there is one, or else asks
 * the form's handler to fetch the categories.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.DialogUtil;

/**
 * 发票类型修改
 */
 class InvoiceCategoryClickListener implements View.OnClickListener {
    final SPay_SubmitOrderAct activity;


    InvoiceCategoryClickListener(SPay_SubmitOrderAct act) {
        activity = act;
    }


    @Override
    public void onClick(View view) {
        // Without a title the user is told to fill it in, and nothing is loaded.
        if (activity.invoiceTitle.getText().length()>0) {
            String mCategoryJson = PrefsUtil.getString(activity, "InvoiceCategory");
            // "___no_data___" is treated as no cached categories, which starts a server request
            // instead of using the cache.
            if (mCategoryJson.equals("___no_data___")) {
                activity.mBaseHandler.requestCategories();
            } else {
                activity.setInvoiceCategory(mCategoryJson);
            }
        } else {
            DialogUtil.showToast(activity.getApplicationContext(), "请填写发票抬头");
        }
    }
}
