/*
 * Delete click for one invoice row. It sends deleteComment with the invoice id and records the row
 * in indexDel, which InvoiceHandler uses to remove that entry when the delete reply arrives.
 */
package com.ih.mallstore.act;

import android.view.View;

class InvoiceItemDeleteListener implements View.OnClickListener {
    final SC_InvoiceAct.InvoiceAdapter adapter;
    final int position;

    InvoiceItemDeleteListener(SC_InvoiceAct.InvoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.mBaseHandler.deleteComment(adapter.invoices.get(position).getId());
        adapter.activity.indexDel = position;

    }
}
