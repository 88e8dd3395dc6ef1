/*
 * Handles the invoice API responses for OF_UserReceiptListAct, storing the list in the shared
 * static MallData.addressInvoice. A fetch replaces the list, rebuilds the view and may open the
 * add screen or return an invoice to the caller. Deletion and default-change responses edit that
 * list in place, using indexes the activity set before the request, then refresh listAdapter.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.content.Intent;

import com.ih.mallstore.act.SC_InvoiceAddAct;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.util.MallJsonParser;

/**
 * A single handler serves three invoice APIs, told apart by the request path passed to
 * handleResult.
 */
class InvoiceResponseHandler extends MallStoreHttpCallback {
    final OF_UserReceiptListAct receiptListAct;

     InvoiceResponseHandler (OF_UserReceiptListAct receiptListAct,Activity activity)
     {
     super(activity);
    this.receiptListAct=receiptListAct;
     }
	@Override
	public void handleResult(String path, String st)
	{
		if (ApiConstants.baseInvoiceGetApi.equals(path))
		{

			MallData.addressInvoice = MallJsonParser.parseInvoices(st);
			receiptListAct.initView();
			// The add screen opens automatically only while toAdd is still false. Setting toAdd to
			// true just after means this happens at most once per activity.
			if (MallData.addressInvoice.isEmpty() && !receiptListAct.toAdd)
			{
				Intent i = new Intent(receiptListAct, SC_InvoiceAddAct.class);
				receiptListAct.startActivityForResult(i, 0);
			}

			receiptListAct.toAdd = true;
			// After a successful add while picking (isGet), the only invoice is handed back with
			// result code 2 and the screen closes.
			if (receiptListAct.addSuccess && MallData.addressInvoice.size() == 1 && receiptListAct.isGet)
			{
				Intent intent = new Intent();
				intent.putExtra("infoBean", MallData.addressInvoice.get(0));
				receiptListAct.setResult(2, intent);
				receiptListAct.finish();
			}

		} else if (ApiConstants.baseInvoiceDelApi.equals(path))
		{
			// The index is taken from indexDel, which ReceiptDeleteClickListener sets before it
			// sends the delete request.
			MallData.addressInvoice.remove(receiptListAct.indexDel);
			receiptListAct.listAdapter.notifyDataSetChanged();
		} else if (ApiConstants.baseInvoiceDefaultApi.equals(path))
		{
			DialogUtil.showToast(receiptListAct, "更改成功");
			// Only the previous and new default entries are rewritten, using beforeindex and
			// nowindew; their values "0" and "1" mark non-default and default.
			MallData.addressInvoice.get(receiptListAct.beforeindex).setIsDefault("0");
			MallData.addressInvoice.get(receiptListAct.nowindew).setIsDefault("1");
			receiptListAct.listAdapter.notifyDataSetChanged();
		}
	}
}
