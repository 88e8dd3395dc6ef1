/*
 * Handles the invoice category reply. It parses key-value pairs, then shows a list dialog of their
 * values, and a pick from that dialog is applied by ReceiptTypeDialogListener. If parsing returns
 * null, a toast is shown instead. Other method names are ignored.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.app.AlertDialog;

import com.ih.coffee.http.LoadingCallback;
import com.ih.mallstore.bean.KeyValueBean;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.util.MallJsonParser;

import java.util.ArrayList;

class ReceiptTypeHttpCallback extends LoadingCallback
{
	final OF_ReceiptAct act;
	
	ReceiptTypeHttpCallback(OF_ReceiptAct act, Activity context, boolean cancelable)
	{
		super(context, cancelable);
		this.act = act;
	}

	@Override
	public void onSuccess(String t)
	{
		if(message.equals(com.ih.coffee.login.ApiConstants.baseInvoiceCategoryApi))
		{
			ArrayList<KeyValueBean> tmpclassList = new ArrayList<KeyValueBean>();
        	
			// parseNamedItems fills tmpclassList, and only its return value is tested for null.
			if(MallJsonParser.parseNamedItems(t, tmpclassList) == null)
			{
				DialogUtil.showToast(act, "未获取到发票类型");
			}
			else
			{
				// The array keeps the parsed order, so the dialog's which index maps straight into
				// aList.
				final String[] aList = new String[tmpclassList.size()];
				for(int i = 0; i < tmpclassList.size(); i ++)
				{
					aList[i] = tmpclassList.get(i).getValue();
				}
		        AlertDialog.Builder adb = new AlertDialog.Builder(act);
		        adb.setItems(aList, new ReceiptTypeDialogListener(this, aList));
		        adb.show();
			}
		}
	}
	
}
