package com.ih.mallstore.act;

import android.view.View;
import android.widget.AdapterView;

import com.ih.mallstore.view.ScrollPoints;

class MallFirstPagePointsSelectedListener implements AdapterView.OnItemSelectedListener {

	final MallFirstPage page;
	final ScrollPoints points;

	MallFirstPagePointsSelectedListener(MallFirstPage pg, ScrollPoints pnt) {
		page = pg;
		points = pnt;
	}

	/**
	 * Stores the selected position in animapos before moving the indicator dot, so both stay on
	 * the same position.
	 */
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		page.animapos = arg2;
		points.changeSelectedPoint(arg2);
	}

	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
