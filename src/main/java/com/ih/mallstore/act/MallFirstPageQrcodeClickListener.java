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
		// The flag is the string "1", so the target must read it with getStringExtra.
		it.putExtra("toQrcode", "1");
		page.startActivity(it);		
	}

}
