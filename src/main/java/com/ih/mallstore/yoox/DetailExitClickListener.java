/*
 * Confirm-button handler for the no-network dialog on the detail screen: it dismisses the shared
 * dialog, then finishes the detail activity.
 */
package com.ih.mallstore.yoox;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class DetailExitClickListener implements View.OnClickListener
{
	final GoodsDetailHandler handler;
	
	DetailExitClickListener(GoodsDetailHandler handler)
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
