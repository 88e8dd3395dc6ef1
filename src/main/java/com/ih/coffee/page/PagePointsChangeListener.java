/*
 * Keeps the page indicator dots in step with the pager. Only page selection is used, moving the
 * highlighted dot to the new page index; scroll progress and scroll state changes are ignored.
 */
package com.ih.coffee.page;

import android.support.v4.view.ViewPager;

import com.ih.mallstore.view.ScrollPoints;

class PagePointsChangeListener implements ViewPager.OnPageChangeListener {
    final Coffee_GetMemberAct activity;
    final ScrollPoints points;

    PagePointsChangeListener(Coffee_GetMemberAct activity, ScrollPoints points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        points.changeSelectedPoint(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
