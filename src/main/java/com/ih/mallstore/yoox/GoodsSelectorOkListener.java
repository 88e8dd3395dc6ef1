package com.ih.mallstore.yoox;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.AppResources;

/**
 * Handles the filter screen's reset, confirm and brand buttons.
 */
class GoodsSelectorOkListener implements View.OnClickListener {

	final Yoox_GoodsSelectorAct selectorAct;

	GoodsSelectorOkListener(Yoox_GoodsSelectorAct selectorAct) {
		this.selectorAct = selectorAct;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Reset clears the highlights and the selected values. An empty string or -1 means nothing
		// is selected.
		if (id == AppResources.IdRes.ov) {
			if (selectorAct.lastCM != null) {
				selectorAct.lastCM.setBackgroundResource(AppResources.DrawableRes.dS);
			}
			if (selectorAct.lastPrice != null) {
				selectorAct.lastPrice.setBackgroundResource(AppResources.DrawableRes.dS);
			}
			if (selectorAct.lastColor != null) {
				selectorAct.lastColor.setBackgroundResource(AppResources.ColorRes.bQ);
			}
			selectorAct.brandTxt.setText("");
			selectorAct.cm = "";
			selectorAct.lastCMRes = -1;
			selectorAct.lastColorRes = -1;
			selectorAct.color = "";
			selectorAct.brandid = "";
		} else if (id == AppResources.IdRes.oR) {
			// 筛选 确定
			Intent intent = new Intent();
			intent.putExtra("BrandId", selectorAct.brandid);
			intent.putExtra("cm", selectorAct.cm);
			intent.putExtra("color", selectorAct.color);
			intent.putExtra("lastCMRes", selectorAct.lastCMRes);
			intent.putExtra("lastColorRes", selectorAct.lastColorRes);
			intent.putExtra("lastPriceRes", selectorAct.lastPriceRes);
			intent.putExtra("BrandName", selectorAct.brandTxt.getText().toString());
			selectorAct.setResult(52, intent);
			selectorAct.finish();
		} else if (id == AppResources.IdRes.eo) {
			// 品牌选择
			selectorAct.startActivityForResult(new Intent(selectorAct, Brands_SelectorAct.class), 53);
		}
	}

}
