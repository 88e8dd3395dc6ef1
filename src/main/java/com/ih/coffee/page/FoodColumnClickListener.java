package com.ih.coffee.page;

import android.view.View;

import com.ih.coffee.bean.SevenStringBean;

/**
 * Requests the tapped column dish (first = goods id, seventh = is_takeout); FoodsCallback opens
 * its detail.
 */
class FoodColumnClickListener implements View.OnClickListener {

	final Coffee_ActivityFoodsAct.FoodListAdapter adapter;
	final int position;

	FoodColumnClickListener(Coffee_ActivityFoodsAct.FoodListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		SevenStringBean bean = adapter.foodList.get(position);
		adapter.activity.isOutTake = "1".equals(bean.getSeventh());
		adapter.activity.mHandler.getGoodsView(bean.getFirst());
	}
}
