package com.ih.coffee.page;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;

/**
 * Merchant list pages of Coffee_CoffeeshopAct (the first one comes from the intent) and the
 * detail of a tapped merchant, which opens Food_ShopDetail.
 */
class MerchantsCallback extends LoadingCallback {

	final Coffee_CoffeeshopAct act;

	MerchantsCallback(Coffee_CoffeeshopAct act, Activity activity, boolean loading) {
		super(activity, loading);
		this.act = act;
	}

	@Override
	public void onSuccess(String jsonString) {
		if (message.equals("ih.xdining.merchant.list")) {
			act.total = JsonParser.getPageTotal(jsonString);
			act.resList.onRefreshComplete();
			// isAdd appends the next page; otherwise the list and its adapter are rebuilt.
			if (act.isAdd) {
				act.reclist.addAll(JsonParser.parseMerchants(JsonParser.getData(jsonString)));
				act.adapter.notifyDataSetChanged();
			} else {
				act.reclist = JsonParser.parseMerchants(JsonParser.getData(jsonString));
				act.adapter = act.new CoffeeshopAdapter(act, act.reclist);
				act.resList.setAdapter(act.adapter);
			}
		} else if (message.equals("ih.xdining.merchant.view")) {
			Intent intent = new Intent(act, Food_ShopDetail.class);
			intent.putExtra("jsonData", jsonString);
			act.startActivity(intent);
		}
	}
}
