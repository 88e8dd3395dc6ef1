/*
 * Dismisses the shared dialog and finishes the goods detail activity; GoodsDetailHandler attaches
 * it after a detail-load error.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class CloseDialogClickListener implements View.OnClickListener {
	
	final GoodsDetailHandler owner;
	
	CloseDialogClickListener(GoodsDetailHandler handler) {
		owner = handler;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.dismissDialog();
		this.owner.detailAct.finish();
	}
}
