/*
 * When tapped, asks the FoodHomeAdapter's apiClient for the goods view of this banner item's id,
 * reaching the adapter through the banner pager adapter that created the listener.
 */
package com.ih.coffee.adapter;

import android.view.View;

import com.ih.coffee.bean.FoodHomeInfo;

class FoodClickListener implements View.OnClickListener {
	final FoodHomeInfo info;
	final FoodHomeAdapter.BannerPagerAdapter holder;

	FoodClickListener(FoodHomeAdapter.BannerPagerAdapter host,
			FoodHomeInfo info) {
		holder = host;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		holder.foodHomeAdapter.apiClient.getGoodsView(info.getId());
	}
}
