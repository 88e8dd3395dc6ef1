/*
 * Switches the brands screen between its two pages when a tab header is tapped. It moves the
 * indicator to the matching 1-based position and the ViewPager to the 0-based page.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.view.View;


class BrandsTabClickListener implements View.OnClickListener {
    final Brands_MainAct activity;

    BrandsTabClickListener(Brands_MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getSupportFragmentManager().beginTransaction();
        int vid = v.getId();
        // Any other view id leaves both the indicator and the page unchanged.
        if (vid == R.id.brands_tab_first) {
            activity.moveline.setPos(1);
            activity.myViewPager.setCurrentItem(0);
        } else if (vid == R.id.brands_tab_second) {
            activity.moveline.setPos(2);
            activity.myViewPager.setCurrentItem(1);
        }
    }
}
