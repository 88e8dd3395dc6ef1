/*
 * Highlights the tapped price option of the goods selector and restores the previous one to white.
 * It records the tapped view and its id in the activity; unlike the size and colour listeners, it
 * sets no filter string.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.view.View;


class GoodsPriceClickListener implements View.OnClickListener {

	final Yoox_GoodsSelectorAct selectorAct;

	GoodsPriceClickListener(Yoox_GoodsSelectorAct selectorAct) {
		this.selectorAct = selectorAct;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (selectorAct.lastPrice != null) {
			selectorAct.lastPrice.setBackgroundResource(R.drawable.white_10_solid);
		}
		v.setBackgroundResource(R.drawable.blue_10_solid);

		selectorAct.lastPriceRes = id;
		selectorAct.lastPrice = v;
	}

}
