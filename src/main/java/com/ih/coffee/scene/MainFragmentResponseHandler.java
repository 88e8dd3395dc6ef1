/*
 * Turns replies to the home screen's requests into screen changes. It picks a branch by the
 * request name in message, and most branches start an activity with the raw reply in the
 * "jsonData" extra. coffeeType, hasLocation, isOutTake and mainBean are read from the owning
 * MainFragment only when the reply arrives. Failures and error codes go to the base
 * LoadingCallback unchanged.
 */
package com.ih.coffee.scene;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.act.OF_ActivityAct;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.page.Coffee_ActivityAct;
import com.ih.coffee.page.Coffee_CoffeeshopAct;
import com.ih.coffee.page.Coffee_GoodDetailAct;
import com.ih.coffee.page.Coffee_OrderFoodAct;
import com.ih.coffee.page.Food_ShopDetail;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.view.MessageDialog;
import com.lidroid.xutils.exception.HttpException;

class MainFragmentResponseHandler extends LoadingCallback {
	final MainFragment fragment;

	MainFragmentResponseHandler(MainFragment fragment, Activity context, boolean enableLoading) {
		super(context, enableLoading);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String result) {
		// A request name that matches no branch leaves the screen as it is.
		if (message
				.equals("ih.xdining.merchant.view")) {
			// 商家详细页
			Intent merInfo = new Intent(fragment.getActivity(),
					Food_ShopDetail.class);
			merInfo.putExtra("jsonData", result);
			fragment.startActivity(merInfo);
		} else if (message
				.equals("ih.xdining.activity.view")) {
			Intent detail = new Intent(fragment.getActivity(),
					OF_ActivityAct.class);
			detail.putExtra("jsonData", result);
			fragment.startActivity(detail);
		} else if (message.equals("ih.xdining.merchant.list")) {
			// Example: after the takeout menu item, coffeeType is 2 here, and the shop list screen
			// receives 2.
			Intent intent = new Intent(fragment.getActivity(),
					Coffee_CoffeeshopAct.class);
			intent.putExtra("coffeeType", fragment.coffeeType);
			intent.putExtra("hasLocation", fragment.hasLocation);
			intent.putExtra("jsonData", result);
			fragment.startActivity(intent);
		} else if (message
				.equals("ih.xdining.activity.list")) {
			Intent intent = new Intent(fragment.getActivity(),
					Coffee_ActivityAct.class);
			intent.putExtra("jsonData", result);
			fragment.startActivity(intent);
		} else if (message.equals("ih.xdining.merchant.list")) {
			// 啟動Consumer Coffeeshop Activity
			Intent intent = new Intent(fragment.getActivity(),
					Coffee_CoffeeshopAct.class);
			intent.putExtra("coffeeType", fragment.coffeeType);
			intent.putExtra("hasLocation", fragment.hasLocation);
			intent.putExtra("jsonData", result);
			fragment.startActivity(intent);
		} else if (message.equals("ih.xdining.goods.groupByTag")) {
			// The reply is parsed only to count groups. The ordering screen opens for one group or
			// more; for zero groups a notice dialog appears and nothing starts.
			if (JsonParser.parseGoodsGroups(result).size() > 0) {
				Intent intent = new Intent(fragment.getActivity(),
						Coffee_OrderFoodAct.class);
				intent.putExtra("jsonData", result);
				intent.putExtra("merchantName", fragment.mainBean.getImageUrl());
				intent.putExtra("isOutTake", fragment.isOutTake);
				fragment.startActivity(intent);
			} else {
				MessageDialog msg = new MessageDialog(fragment.getActivity(), "提示", "没有获取到分类");
				msg.show();
			}
		} else if (message
				.equals("ih.xdining.goods.view")) {
			// Besides the reply, only the fragment's isOutTake flag is passed on.
			Intent goodsInfo = new Intent();
			goodsInfo.setClass(fragment.getActivity(),
					Coffee_GoodDetailAct.class);
			goodsInfo.putExtra("jsonData", result);
			goodsInfo.putExtra("isOutTake", fragment.isOutTake);
			fragment.startActivity(goodsInfo);
		}
	}

	/**
	 * Overridden only to call the base class, so the behaviour is unchanged.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);

	}

	@Override
	public void showErrorDialog(String code, String msg) {
		super.showErrorDialog(code, msg);
	}

}
