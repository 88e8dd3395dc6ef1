/*
 * Keeps a home banner's dot indicator in step with its pager: each page selection moves the
 * holder's selected point to that index, while scroll offsets and scroll state changes are
 * ignored.
 */
package com.ih.mallstore.adapter;

import android.support.v4.view.ViewPager;

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final HomeSectionAdapter adapter;
    final HomeSectionAdapter.SectionBannerHolder holder;

    BannerPageListener(HomeSectionAdapter adapter, HomeSectionAdapter.SectionBannerHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onPageSelected(int position) {
        holder.indicator.changeSelectedPoint(position);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
