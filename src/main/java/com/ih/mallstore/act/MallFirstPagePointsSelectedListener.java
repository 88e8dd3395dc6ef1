/*
 * Copies the position selected in an adapter view into MallFirstPage.animapos and moves the
 * ScrollPoints highlight to that same position.
 */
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

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		page.animapos = position;
		points.changeSelectedPoint(position);
	}

	/**
	 * A cleared selection changes neither animapos nor the dots.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
