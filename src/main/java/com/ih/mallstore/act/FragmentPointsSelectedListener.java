/*
 * Keeps the fragment's currentIndex and the ScrollPoints highlight in step with the item selected
 * in an adapter view.
 */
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

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.currentIndex = position;
		points.changeSelectedPoint(position);
	}

	/**
	 * A cleared selection changes neither currentIndex nor the dots.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
