/*
 * Dismisses the shared dialog and finishes the goods detail activity; GoodsDetailHandler attaches
 * it to its no-connection notice.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class CloseDialogClickListener2 implements View.OnClickListener {
	
	final GoodsDetailHandler owner;
	
	CloseDialogClickListener2(GoodsDetailHandler handler) {
		owner = handler;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.dismissDialog();
		this.owner.detailAct.finish();
	}
}
