package com.ih.mallstore.yoox;

import android.view.View;

import com.ih.mallstore.AppResources;

/**
 * Single-choice color picker. Highlights use color resources, unlike the size and price pickers,
 * which use drawables.
 */
class GoodsColorClickListener implements View.OnClickListener {

	final Yoox_GoodsSelectorAct selectorAct;

	GoodsColorClickListener(Yoox_GoodsSelectorAct selectorAct) {
		this.selectorAct = selectorAct;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (selectorAct.lastColor != null) {
			selectorAct.lastColor.setBackgroundResource(AppResources.ColorRes.bQ);
		}
		v.setBackgroundResource(AppResources.ColorRes.br);
		// lastColorRes and lastColor are always updated. color changes only for the listed ids.
		selectorAct.lastColorRes = id;
		selectorAct.lastColor = v;
		if (id == AppResources.IdRes.fq) {
			selectorAct.color = "棕";
		} else if (id == AppResources.IdRes.fv) {
			selectorAct.color = "橙";
		} else if (id == AppResources.IdRes.fw) {
			selectorAct.color = "灰";
		} else if (id == AppResources.IdRes.fx) {
			selectorAct.color = "白";
		} else if (id == AppResources.IdRes.fy) {
			selectorAct.color = "米";
		} else if (id == AppResources.IdRes.fz) {
			selectorAct.color = "粉";
		} else if (id == AppResources.IdRes.fA) {
			selectorAct.color = "紫";
		} else if (id == AppResources.IdRes.fB) {
			selectorAct.color = "红";
		} else if (id == AppResources.IdRes.fC) {
			selectorAct.color = "绿";
		} else if (id == AppResources.IdRes.fr) {
			selectorAct.color = "蓝";
		} else if (id == AppResources.IdRes.fs) {
			selectorAct.color = "白";
		} else if (id == AppResources.IdRes.ft) {
			selectorAct.color = "黄";
		} else if (id == AppResources.IdRes.fu) {
			selectorAct.color = "黑";
		}
	}

}
