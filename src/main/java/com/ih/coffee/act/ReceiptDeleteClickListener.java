/*
 * Starts deletion of one invoice row, recording the row index on the activity before asking
 * mBaseHandler to delete the invoice's id.
 */
package com.ih.coffee.act;

import android.view.View;

class ReceiptDeleteClickListener implements View.OnClickListener
 {
   final OF_UserReceiptListAct.ReceiptListAdapter adapter;
   final int position;

    ReceiptDeleteClickListener(OF_UserReceiptListAct.ReceiptListAdapter adapter,int position)
     {
      this.adapter=adapter;
      this.position=position;
     }
	@Override
	public void onClick(View v)
	{
		// indexDel must be set before the request. InvoiceResponseHandler removes that index from
		// MallData.addressInvoice once the delete succeeds.
		adapter.receiptListAct.indexDel = position;
		adapter.receiptListAct.mBaseHandler.deleteComment(adapter.invoices.get(position).getId());

	}
}
