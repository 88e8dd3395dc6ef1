/*
 * Default-marker click for one invoice row. Only a row whose flag is "0" sends requestItemDetail
 * with its id, and its position is saved in nowindew so that InvoiceHandler can mark that row as
 * the default.
 */
package com.ih.mallstore.act;

import android.view.View;

class InvoiceItemDefaultListener implements View.OnClickListener {
    final SC_InvoiceAct.InvoiceAdapter adapter;
    final int position;

    InvoiceItemDefaultListener(SC_InvoiceAct.InvoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.invoices.get(position).getIsDefault().equals("0")) {
            adapter.activity.mBaseHandler.requestItemDetail(adapter.invoices.get(position).getId());
            adapter.activity.nowindew = position;
        }
    }
}
