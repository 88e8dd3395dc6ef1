package com.ih.mallstore.yoox;

import android.view.View;

import com.ih.mallstore.AppResources;

/**
 * Single-choice price picker. Only the tapped view and its id are recorded; no value string is
 * stored.
 */
class GoodsPriceClickListener implements View.OnClickListener {

	final Yoox_GoodsSelectorAct selectorAct;

	GoodsPriceClickListener(Yoox_GoodsSelectorAct selectorAct) {
		this.selectorAct = selectorAct;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (selectorAct.lastPrice != null) {
			selectorAct.lastPrice.setBackgroundResource(AppResources.DrawableRes.dS);
		}
		v.setBackgroundResource(AppResources.DrawableRes.gv);

		selectorAct.lastPriceRes = id;
		selectorAct.lastPrice = v;
	}

}
