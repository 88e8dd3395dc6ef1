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

	/**
	 * Moves the indicator dot to the selected position, so gallery positions must match dot
	 * indices one to one.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		activity.mScrollPoints.changeSelectedPoint(arg2);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
