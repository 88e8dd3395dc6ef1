/*
 * Moves ShowWebImageActivity's indicator dots to the newly selected image position; a cleared
 * selection leaves the dots where they were.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.widget.AdapterView;

// 页卡切换监听器
class ShowWebImageSelectionListener implements
		AdapterView.OnItemSelectedListener {
	final ShowWebImageActivity activity;
	ShowWebImageSelectionListener(ShowWebImageActivity act) {
		activity=act;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.mScrollPoints.changeSelectedPoint(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
