package com.ih.mallstore.act;

import android.view.View;
import android.widget.AdapterView;

import com.ih.mallstore.view.ScrollPoints;

class FragmentPointsSelectedListener implements AdapterView.OnItemSelectedListener {

	final MallFirstPageFragment fragment;
	final ScrollPoints points;

	FragmentPointsSelectedListener(MallFirstPageFragment frag, ScrollPoints pnt) {
		fragment = frag;
		points = pnt;
	}

	/**
	 * Records the selection in currentIndex before moving the indicator dot, keeping both on the
	 * same position.
	 */
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		fragment.currentIndex = arg2;
		points.changeSelectedPoint(arg2);
	}

	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
