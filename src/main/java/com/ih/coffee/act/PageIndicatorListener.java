/*
 * Keeps a ScrollPoints indicator in step with a ViewPager: each page selection marks the matching
 * point, while the scroll-state and scroll-offset callbacks do nothing.
 */
package com.ih.coffee.act;

import android.support.v4.view.ViewPager;

import com.ih.mallstore.view.ScrollPoints;

class PageIndicatorListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
    final OF_ActivityAct activity;
    final ScrollPoints indicator;

    PageIndicatorListener(OF_ActivityAct ofActivityAct, ScrollPoints scrollpoints)
    {
        activity = ofActivityAct;
        indicator = scrollpoints;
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
        // The pager position is passed unchanged, so point indices have to line up with page
        // indices starting at zero.
        indicator.changeSelectedPoint(position);
    }
}
