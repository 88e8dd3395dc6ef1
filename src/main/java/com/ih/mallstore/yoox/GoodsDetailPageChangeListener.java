/*
 * Keeps the dot indicator under the detail image pager in step with the selected page; scroll
 * progress and state changes are ignored.
 */
package com.ih.mallstore.yoox;

import android.support.v4.view.ViewPager;

import com.ih.mallstore.view.ScrollPoints;

class GoodsDetailPageChangeListener implements ViewPager.OnPageChangeListener
{
	final Goods_DetailAct activity;
	final ScrollPoints points;
	
	GoodsDetailPageChangeListener(Goods_DetailAct activity, ScrollPoints points)
	{
		this.activity = activity;
		this.points = points;
	}
	
	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		// The position is passed straight through, so the dot index equals the page index.
		points.changeSelectedPoint(position);
	}
}
