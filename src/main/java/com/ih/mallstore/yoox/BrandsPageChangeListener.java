/*
 * Keeps the brands screen's tab indicator in step with the ViewPager as the user swipes between
 * pages; scroll and state events are ignored.
 */
package com.ih.mallstore.yoox;

import android.support.v4.view.ViewPager;

class BrandsPageChangeListener implements ViewPager.OnPageChangeListener {
    final Brands_MainAct activity;

    BrandsPageChangeListener(Brands_MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int id) {
        // Indicator positions start at 1 while pages start at 0, so page 0 maps to position 1.
        activity.moveline.setPos(id + 1);
    }
}
