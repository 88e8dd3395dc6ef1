/*
 * Keeps a banner's page indicator in step with its ViewPager by passing each page selection to the
 * holder's pointsIndicator; scroll progress and scroll-state changes do nothing. The holder is
 * fixed at construction, so one listener serves one banner.
 */
package com.ih.mallstore.adapter;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final GoodsGridAdapter.BannerViewHolder holder;
	final GoodsGridAdapter owner;

	PageChangeListener(GoodsGridAdapter goodsGridAdapter, GoodsGridAdapter.BannerViewHolder holder) {
		owner = goodsGridAdapter;
		this.holder = holder;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Only selection matters. position is the newly selected page index.
		holder.pointsIndicator.changeSelectedPoint(position);
	}
}
