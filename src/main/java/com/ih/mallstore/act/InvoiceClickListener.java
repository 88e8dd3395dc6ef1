/*
 * Click handler for the invoice-title row. It opens SC_InvoiceAct for a result with request code
 * 2, so the form can tell this result apart from the address picker's code 1.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

/**
 * 发票抬头修改
 */
 class InvoiceClickListener implements View.OnClickListener {
    final SPay_SubmitOrderAct activity;


    InvoiceClickListener(SPay_SubmitOrderAct act) {
        activity = act;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SC_InvoiceAct.class);
        intent.putExtra("getAddress", true);
        activity.startActivityForResult(intent, 2);
    }
}
