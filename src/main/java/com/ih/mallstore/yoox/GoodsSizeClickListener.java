/*
 * Handles a tap on a size option. The previously chosen option goes back to the white background,
 * the tapped one turns blue, and the view and its id are recorded in the activity.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.view.View;


class GoodsSizeClickListener implements View.OnClickListener {

	final Yoox_GoodsSelectorAct selectorAct;
	GoodsSizeClickListener(Yoox_GoodsSelectorAct selectorAct){
		this.selectorAct = selectorAct;
	}
	@Override
	public void onClick(View v) {

		int id = v.getId();
		if (selectorAct.lastCM != null) {
			selectorAct.lastCM.setBackgroundResource(R.drawable.white_10_solid);
		}
		v.setBackgroundResource(R.drawable.blue_10_solid);
		selectorAct.lastCMRes = id;
		selectorAct.lastCM = v;
		// Each id maps to a size code from xxs to xxxl, stored in cm. An unlisted id leaves cm as
		// it was.
		if (id == R.id.fc) {
			selectorAct.cm = "xxs";
		} else if (id == R.id.fd) {
			selectorAct.cm = "xs";
		} else if (id == R.id.fe) {
			selectorAct.cm = "s";
		} else if (id == R.id.ff) {
			selectorAct.cm = "m";
		} else if (id == R.id.fg) {
			selectorAct.cm = "l";
		} else if (id == R.id.fh) {
			selectorAct.cm = "xl";
		} else if (id == R.id.fi) {
			selectorAct.cm = "xxl";
		} else if (id == R.id.fj) {
			selectorAct.cm = "xxxl";
		}
	}

}
