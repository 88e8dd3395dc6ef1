/*
 * Keeps the banner's page indicator in step with a ViewPager. Each page selection moves the
 * selected point of its owner's mScrollPoints to that position, and scroll events are ignored.
 */
package com.ih.mallstore.act;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final MenuPageHandler owner;

    BannerPageChangeListener(final MenuPageHandler pageHandler) {

        this.owner = pageHandler;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        this.owner.owner.mScrollPoints.changeSelectedPoint(position);
    }
}
