/*
 * Click handler that starts SGoods_MainAct from MallFirstPage with the extra "toQrcode" set to
 * true.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

class MallFirstPageQrcodeClickListener implements View.OnClickListener {
	final MallFirstPage page;

	MallFirstPageQrcodeClickListener(MallFirstPage pg) {
		page = pg;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(page,SGoods_MainAct.class);
		it.putExtra("toQrcode", true);
		page.startActivity(it);		
	}

}
