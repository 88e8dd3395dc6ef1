package com.ih.mallstore.adapter;

import android.support.v4.view.ViewPager;

/**
 * Keeps the banner's dot indicator in step with the pager.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final GoodsGridAdapter.BannerViewHolder holder;
	final GoodsGridAdapter owner;

	PageChangeListener(GoodsGridAdapter goodsGridAdapter, GoodsGridAdapter.BannerViewHolder holder) {
		owner = goodsGridAdapter;
		this.holder = holder;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// Only selection matters. arg0 is the newly selected page index.
		holder.pointsIndicator.changeSelectedPoint(arg0);
	}
}
