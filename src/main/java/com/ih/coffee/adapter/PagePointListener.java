package com.ih.coffee.adapter;

import android.support.v4.view.ViewPager;

/**
 * Keeps the points of pager index in step with the selected page. Only page selection acts.
 */
class PagePointListener implements ViewPager.OnPageChangeListener {

	final ImageLayoutAdapter adapter;
	final ImageLayoutAdapter.LayoutViewHolder holder;
	final int index;

	PagePointListener(ImageLayoutAdapter imagelayoutadapter,
			ImageLayoutAdapter.LayoutViewHolder layoutviewholder, int i) {
		super();
		adapter = imagelayoutadapter;
		holder = layoutviewholder;
		index = i;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// index matches the pager position, since pagers and points are filled pairwise.
		holder.points.get(index).changeSelectedPoint(position);
	}
}
