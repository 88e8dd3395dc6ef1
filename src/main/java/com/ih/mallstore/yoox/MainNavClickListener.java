/*
 * Routes taps on the main screen's navigation views to their screens: bR opens SGoods_CartAAct, bT
 * brands, bS categories, kE search and kW SGoods_CartSAct. bQ and any other id start nothing, and
 * each screen is opened with plain startActivity, so no result comes back.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.act.SGoods_CartAAct;
import com.ih.mallstore.act.SGoods_CartSAct;

class MainNavClickListener implements View.OnClickListener {

	final YGoods_MainAct mainAct;

	MainNavClickListener(YGoods_MainAct mainAct) {
		this.mainAct = mainAct;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bR) {
			mainAct.startActivity(new Intent(mainAct, SGoods_CartAAct.class));
		} else if (id == R.id.bT) {
			mainAct.startActivity(new Intent(mainAct, Brands_MainAct.class));
		} else if (id == R.id.bS) {
			mainAct.startActivity(new Intent(mainAct, Category_MainAct.class));
		} else if (id != R.id.bQ) {
			if (id == R.id.kE) {
				mainAct.startActivity(new Intent(mainAct, Yoox_SearchAct.class));
			} else if (id == R.id.kW) {
				mainAct.startActivity(new Intent(mainAct, SGoods_CartSAct.class));
			}
		}

	}

}
