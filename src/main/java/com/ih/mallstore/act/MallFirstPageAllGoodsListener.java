/*
 * Click handler that opens SGoods_MainAct from the MallFirstPage activity with no extras.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

class MallFirstPageAllGoodsListener implements View.OnClickListener {
	final MallFirstPage page;

	MallFirstPageAllGoodsListener(MallFirstPage pg) {
		page = pg;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(page,SGoods_MainAct.class);
		page.startActivity(it);
	}

}
