/*
 * Handles a tap on a receipt row. It toggles the row's selection icon and, in select mode, returns
 * that invoice to the calling screen.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.view.View;

class ReceiptExpandClickListener  implements View.OnClickListener
 {
    final OF_UserReceiptListAct.ReceiptListAdapter adapter;
    final OF_UserReceiptListAct.ReceiptListAdapter.ReceiptItemHolder holder;
    final int position;

    ReceiptExpandClickListener(OF_UserReceiptListAct.ReceiptListAdapter adapte,OF_UserReceiptListAct.ReceiptListAdapter.ReceiptItemHolder holder,int position)
    {
    this.adapter=adapte;
    this.holder=holder;
    this.position=position;
    }
	@Override
	public void onClick(View v) {

		// Visibility switches each tap: a shown icon becomes GONE, otherwise it becomes VISIBLE.
		if (holder.selIcon.isShown()) {
			holder.selIcon.setVisibility(View.GONE);
		} else
			holder.selIcon.setVisibility(View.VISIBLE);
		// In select mode, the invoice goes back under the "address" key with result code 4 and the
		// list closes, so the icon change is visible only briefly.
		if (adapter.receiptListAct.isSelect) {
			Intent data = new Intent();
			data.putExtra("address", adapter.invoices.get(position));
			adapter.receiptListAct.setResult(4, data);
			adapter.receiptListAct.finish();
		}
		}
}
