/*
 * Keeps the banner's dot indicator in step with the ViewPager. FoodHomeAdapter creates one of
 * these each time the banner row is bound, passing the BannerViewHolder whose ScrollPoints were
 * sized to the banner count.
 */
package com.ih.coffee.adapter;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener{

    final FoodHomeAdapter adapter;
    final  FoodHomeAdapter.BannerViewHolder holder;

    BannerPageChangeListener(FoodHomeAdapter adapter, FoodHomeAdapter.BannerViewHolder bannerViewHolder) {
        this.adapter=adapter;
        this.holder = bannerViewHolder;
    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        // Only page selection matters here. The page position is also the dot index, because the
        // pages and the dots are both counted from the same banner list.
        holder.scrollPoints.changeSelectedPoint(position);
    }

}
