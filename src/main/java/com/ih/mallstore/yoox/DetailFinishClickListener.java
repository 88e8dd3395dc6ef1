/*
 * Confirm-button handler for the detail-load error dialog from GoodsDetailHandler.showError: it
 * dismisses the dialog, then finishes the detail activity.
 */
package com.ih.mallstore.yoox;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class DetailFinishClickListener implements View.OnClickListener
{
	final GoodsDetailHandler handler;

	DetailFinishClickListener(GoodsDetailHandler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public void onClick(View v)
	{
		DialogUtil.dismissDialog();
		handler.detailAct.finish();
	}
}
