/*
 * Click handler that starts SGoods_MainAct from MallFirstPage without extras, the same action as
 * MallFirstPageAllGoodsListener.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

class MallFirstPageGoodsClickListener implements View.OnClickListener {
	final MallFirstPage page;

	MallFirstPageGoodsClickListener(MallFirstPage pg) {
		page = pg;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(page,SGoods_MainAct.class);
		page.startActivity(it);		
	}

}
