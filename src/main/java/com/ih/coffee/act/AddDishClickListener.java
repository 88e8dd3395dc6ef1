/*
 * Handles a tap on one row of the take-away order detail list: it calls addDish on that entry of
 * the activity's addFoodlist, then rebuilds the price text from the whole list and redraws the
 * list.
 */
package com.ih.coffee.act;

import android.view.View;
import android.view.View.OnClickListener;

import com.ih.coffee.bean.FoodBean;

class AddDishClickListener implements OnClickListener
{
	final OF_TakeAwayOrderDetailAct.FoodAdapter adapter;
	final int position;
	
	AddDishClickListener(OF_TakeAwayOrderDetailAct.FoodAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v)
	{
		((FoodBean) adapter.activity.addFoodlist.get(position)).addDish();
		adapter.activity.price.setText("￥" + adapter.activity.getPrice(adapter.activity.addFoodlist));
		adapter.activity.adapter.notifyDataSetChanged();
	}
}
