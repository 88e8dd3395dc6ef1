/*
 * Handles a tap on a colour swatch of the goods selector. It returns the previously chosen swatch
 * to the normal blue and marks the tapped one pressed. It then records the tapped view and its id
 * in the activity and stores the matching colour name in the activity's color field, which the OK
 * listener later returns.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.view.View;


class GoodsColorClickListener implements View.OnClickListener {

	final Yoox_GoodsSelectorAct selectorAct;

	GoodsColorClickListener(Yoox_GoodsSelectorAct selectorAct) {
		this.selectorAct = selectorAct;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (selectorAct.lastColor != null) {
			selectorAct.lastColor.setBackgroundResource(R.color.button_blue_normal);
		}
		v.setBackgroundResource(R.color.button_blue_pressed);
		selectorAct.lastColorRes = id;
		selectorAct.lastColor = v;
		// An id that is not listed leaves color unchanged, but the view is still highlighted and
		// recorded.
		if (id == R.id.fq) {
			selectorAct.color = "棕";
		} else if (id == R.id.fv) {
			selectorAct.color = "橙";
		} else if (id == R.id.fw) {
			selectorAct.color = "灰";
		} else if (id == R.id.fx) {
			selectorAct.color = "白";
		} else if (id == R.id.fy) {
			selectorAct.color = "米";
		} else if (id == R.id.fz) {
			selectorAct.color = "粉";
		} else if (id == R.id.fA) {
			selectorAct.color = "紫";
		} else if (id == R.id.fB) {
			selectorAct.color = "红";
		} else if (id == R.id.fC) {
			selectorAct.color = "绿";
		} else if (id == R.id.fr) {
			selectorAct.color = "蓝";
		} else if (id == R.id.fs) {
			selectorAct.color = "白";
		} else if (id == R.id.ft) {
			selectorAct.color = "黄";
		} else if (id == R.id.fu) {
			selectorAct.color = "黑";
		}
	}

}
