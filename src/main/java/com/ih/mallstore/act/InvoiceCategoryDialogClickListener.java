/*
 * Dialog handler for choosing an invoice category. The chosen position indexes the form's
 * mCategoryList.
 */
package com.ih.mallstore.act;

import android.content.DialogInterface;

/**
 * 选择类别
 * 
 */
class InvoiceCategoryDialogClickListener implements DialogInterface.OnClickListener {
    final SPay_SubmitOrderAct activity;


    InvoiceCategoryDialogClickListener(SPay_SubmitOrderAct act) {
        activity = act;
    }


    @Override
    public void onClick(DialogInterface dialog, int position) {
        // The entry is stored both as the content sent with the order and as the text shown in the
        // form.
        activity.InvoiceContent = activity.mCategoryList[position];
        activity.invoiceType.setText(activity.mCategoryList[position]);
    }

}
