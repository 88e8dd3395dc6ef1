/*
 * Keeps the gallery's ScrollPoints indicator in step with the pager by highlighting the point for
 * each newly selected page; scroll progress and scroll-state changes are ignored.
 */
package com.ih.mallstore.view;

import android.support.v4.view.ViewPager;

class GalleryPageListener implements ViewPager.OnPageChangeListener {
	final ImageGalleryDialog gallery;

	GalleryPageListener(ImageGalleryDialog imageGalleryDialog) {
		gallery = imageGalleryDialog;
	}

	@Override
	public void onPageSelected(int position) {
		gallery.pointsView.changeSelectedPoint(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
