/*
 * Reacts only to the goods-view reply. It hands the raw JSON to Coffee_GoodDetailAct along with
 * the takeout flag that FoodColumnClickListener set on the host before the request.
 */
package com.ih.coffee.page;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.http.LoadingCallback;

/**
 * Opens the dish detail when the goods-view request of Coffee_ActivityFoodsAct succeeds.
 */
class FoodsCallback extends LoadingCallback {

	final Coffee_ActivityFoodsAct host;

	FoodsCallback(Coffee_ActivityFoodsAct activity, Activity context, boolean loading) {
		super(context, loading);
		host = activity;
	}

	@Override
	public void onSuccess(String jsonData) {
		if (message.equals("ih.xdining.goods.view")) {
			Intent intent = new Intent(host, Coffee_GoodDetailAct.class);
			intent.putExtra("jsonData", jsonData);
			intent.putExtra("isOutTake", host.isOutTake);
			host.startActivity(intent);
		}
	}
}
