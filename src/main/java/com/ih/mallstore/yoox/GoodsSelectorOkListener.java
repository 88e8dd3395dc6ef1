/*
 * Handles the goods selector's three buttons: ov clears every selection, oR returns the selection
 * to the calling screen, and eo opens brand selection with request code 53. The selection lives in
 * fields of Yoox_GoodsSelectorAct that the size, price and colour listeners fill in.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.content.Intent;
import android.view.View;


class GoodsSelectorOkListener implements View.OnClickListener {

	final Yoox_GoodsSelectorAct selectorAct;

	GoodsSelectorOkListener(Yoox_GoodsSelectorAct selectorAct) {
		this.selectorAct = selectorAct;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ov) {
			if (selectorAct.lastCM != null) {
				selectorAct.lastCM.setBackgroundResource(R.drawable.white_10_solid);
			}
			if (selectorAct.lastPrice != null) {
				selectorAct.lastPrice.setBackgroundResource(R.drawable.white_10_solid);
			}
			if (selectorAct.lastColor != null) {
				selectorAct.lastColor.setBackgroundResource(R.color.button_blue_normal);
			}
			selectorAct.brandTxt.setText("");
			selectorAct.cm = "";
			// -1 marks that no option is chosen in the ids that oR passes back.
			selectorAct.lastCMRes = -1;
			selectorAct.lastColorRes = -1;
			selectorAct.lastPriceRes = -1;
			selectorAct.color = "";
			selectorAct.brandid = "";
		} else if (id == R.id.oR) {
			// 筛选 确定
			Intent intent = new Intent();
			// The chosen values and the highlighted option ids are both returned, so the caller
			// can filter by them and also restore the highlights when the selector opens again.
			intent.putExtra("BrandId", selectorAct.brandid);
			intent.putExtra("cm", selectorAct.cm);
			intent.putExtra("color", selectorAct.color);
			intent.putExtra("lastCMRes", selectorAct.lastCMRes);
			intent.putExtra("lastColorRes", selectorAct.lastColorRes);
			intent.putExtra("lastPriceRes", selectorAct.lastPriceRes);
			intent.putExtra("BrandName", selectorAct.brandTxt.getText().toString());
			// The caller recognises this result by code 52. The brand name is read from the text
			// field, which ov empties.
			selectorAct.setResult(52, intent);
			selectorAct.finish();
		} else if (id == R.id.eo) {
			// 品牌选择
			selectorAct.startActivityForResult(new Intent(selectorAct, Brands_SelectorAct.class), 53);
		}
	}

}
