/*
 * Follows a BounceScrollView on the detail screen by shifting the gallery layout and resizing the
 * image ViewPager.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.view.BounceScrollView;

class GalleryScrollListener implements BounceScrollView.BounceScrollListener {
	
	final SGoods_DetailAct activity;
	
	GalleryScrollListener(SGoods_DetailAct act) {
		this.activity = act;
	}

	@Override
	public void onViewScrolled(int scrollX, int scrollY) {
		if(scrollX == 0) {
			this.activity.galleryLayout.scrollTo(0, 0);
		}
		else {
			// The gallery moves one third of the offset the other way; for example, scrollX 90
			// scrolls it to y -30.
			this.activity.galleryLayout.scrollTo(0, -scrollX / 3);
		}
	}

	@Override
	public void onDrag(float x) {
		// A drag of x pixels shrinks the pager from GalleryHeight by x, and a negative x makes it
		// taller.
		int newHeight = this.activity.GalleryHeight - (int)x;
		this.activity.mViewPager.getLayoutParams().height = newHeight ;
		this.activity.mViewPager.requestLayout();
	}
}
