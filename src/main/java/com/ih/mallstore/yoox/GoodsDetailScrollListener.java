/*
 * Sets the detail gallery's parallax offset and the pager's height from the bounce scroll view.
 */
package com.ih.mallstore.yoox;

import android.view.ViewGroup.LayoutParams;

import com.ih.mallstore.view.BounceScrollView;

class GoodsDetailScrollListener implements BounceScrollView.BounceScrollListener
{
	
	final Goods_DetailAct activity;
	
	GoodsDetailScrollListener(Goods_DetailAct activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onViewScrolled(int l, int oldl)
	{
		if (l == 0)
		{
			activity.galleryLayout.scrollTo(0, 0);
		}
		else
		{
			// The gallery moves at one third of the scroll offset; for example, l = 300 shifts it
			// by -100.
			activity.galleryLayout.scrollTo(0, -l/3);
		}
	}

	@Override
	public void onDrag(float f)
	{
		// The height is GalleryHeight minus the drag distance f, so a negative f makes the pager
		// taller.
		int tmpgalleryheight = activity.GalleryHeight - (int) f;
		LayoutParams params = activity.mViewPager.getLayoutParams();
		params.height = tmpgalleryheight;
		activity.mViewPager.requestLayout();
	}
}
