package com.ih.coffee.adapter;

import android.view.View;

/**
 * Reports the dish image view and the position fixed at creation to the listener.
 */
class FoodAddClickListener implements android.view.View.OnClickListener {

	final FoodAdapter.FoodViewHolder holder;
	final FoodAdapter adapter;

	FoodAddClickListener(FoodAdapter.FoodViewHolder foodviewholder, FoodAdapter foodadapter,
			int position) {
		super();
		holder = foodviewholder;
		adapter = foodadapter;
		this.position=position;
	}
	private int position;

	@Override
	public void onClick(View v) {
		// A null listener makes the click do nothing.
		if (adapter.listener != null) {
			adapter.listener.dishclick(holder.dishImage,position);
		}
	}

}
