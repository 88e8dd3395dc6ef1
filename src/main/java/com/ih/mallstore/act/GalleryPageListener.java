/*
 * Keeps the indicator dots in step with the detail screen's image ViewPager. Each page selection
 * marks the dot at the same index, and scroll events are ignored.
 */
package com.ih.mallstore.act;

import android.support.v4.view.ViewPager;

import com.ih.mallstore.view.ScrollPoints;

class GalleryPageListener implements ViewPager.OnPageChangeListener {
	
	final SGoods_DetailAct activity;
	final ScrollPoints points;
	
	GalleryPageListener(SGoods_DetailAct detailAct, ScrollPoints scrollPoints) {
		this.activity = detailAct;
		this.points = scrollPoints;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		this.points.changeSelectedPoint(position);
	}
}
