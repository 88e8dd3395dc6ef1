/*
 * Keeps the activity's gallery of tag labels in step with the ViewPager by selecting the same
 * index whenever a page is selected. Scroll callbacks are ignored, so pages and gallery items must
 * share one order.
 */
package com.ih.coffee.act;

import android.support.v4.view.ViewPager;

/**
 * 页面切换时，同步顶部标签的选中位置。
 */
class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {

    final OF_OrderFoodAct activity;

    GalleryPageChangeListener(OF_OrderFoodAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.gallery.setSelection(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
