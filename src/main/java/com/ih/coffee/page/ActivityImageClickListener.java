/*
 * Turns a tap on a promotion image into a detail request for the promotion at the stored position,
 * sent through the hosting activity's CoffeeApi.
 */
package com.ih.coffee.page;

import android.view.View;

/**
 * Requests the detail of the tapped promotion; ActivityCallback opens it.
 */
class ActivityImageClickListener implements View.OnClickListener {

	final Coffee_ActivityAct.ActivityAdapter2 adapter;
	final int position;

	ActivityImageClickListener(Coffee_ActivityAct.ActivityAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.mHandler.getActivityDetail(adapter.activities.get(position).getId());
	}
}
