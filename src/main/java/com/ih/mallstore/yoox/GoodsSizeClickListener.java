package com.ih.mallstore.yoox;

import android.view.View;

import com.ih.mallstore.AppResources;

/**
 * Single-choice size picker: it highlights the tapped view and un-highlights the previous one.
 */
class GoodsSizeClickListener implements View.OnClickListener {

	final Yoox_GoodsSelectorAct selectorAct;
	GoodsSizeClickListener(Yoox_GoodsSelectorAct selectorAct){
		this.selectorAct = selectorAct;
	}
	@Override
	public void onClick(View v) {

		int id = v.getId();
		if (selectorAct.lastCM != null) {
			selectorAct.lastCM.setBackgroundResource(AppResources.DrawableRes.dS);
		}
		v.setBackgroundResource(AppResources.DrawableRes.gv);
		// lastCMRes and lastCM are always updated. cm changes only for the ids listed below, so
		// any other id leaves the old size.
		selectorAct.lastCMRes = id;
		selectorAct.lastCM = v;
		if (id == AppResources.IdRes.fc) {
			selectorAct.cm = "xxs";
		} else if (id == AppResources.IdRes.fd) {
			selectorAct.cm = "xs";
		} else if (id == AppResources.IdRes.fe) {
			selectorAct.cm = "s";
		} else if (id == AppResources.IdRes.ff) {
			selectorAct.cm = "m";
		} else if (id == AppResources.IdRes.fg) {
			selectorAct.cm = "l";
		} else if (id == AppResources.IdRes.fh) {
			selectorAct.cm = "xl";
		} else if (id == AppResources.IdRes.fi) {
			selectorAct.cm = "xxl";
		} else if (id == AppResources.IdRes.fj) {
			selectorAct.cm = "xxxl";
		}
	}

}
