package com.ih.coffee.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ih.coffee.R;

public class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

	Context context;
	ViewPager pager;
	int pageCount;
	TextView selectedView = null;
	int selectedColor;
	public GalleryItemSelectedListener(Context context, ViewPager pager, int pageCount) {
		this.context = context;
		this.pager = pager;
		this.pageCount = pageCount;
		this.selectedColor = context.getResources().getColor(R.color.normal_blue);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// selectedView remembers the last highlighted item so only one stays highlighted; if the
		// new view is null, the old one is reset but stays remembered.
		if (selectedView != null) {
			selectedView.setTextColor(Color.GRAY);
			selectedView.setTextSize(18);
		}

		TextView now = (TextView) view;
		if (now != null) {
			now.setTextColor(selectedColor);
			now.setTextSize(22);
			selectedView = now;
		}
		System.gc();
		int pos = position % pageCount;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
