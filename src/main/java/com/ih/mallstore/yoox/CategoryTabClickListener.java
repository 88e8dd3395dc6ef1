/*
 * Switches Category_MainAct among up to three category pages when a tab layout is tapped. It sets
 * the indicator to a 1-based position and the ViewPager to the matching 0-based page.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.view.View;


class CategoryTabClickListener implements View.OnClickListener {
    final Category_MainAct activity;

    CategoryTabClickListener(Category_MainAct activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Tabs only switch when there is more than one category page
        if (activity.dirData.size() > 1) {
            // woman_layout, man_layout and family_layout map to pages 0, 1 and 2. A tap on
            // man_layout moves to page 1 when dirData has size 2, and does nothing when it has
            // size 1.
            int vid = v.getId();
            if (vid == R.id.woman_layout) {
                activity.moveline.setPos(1);
                activity.myViewPager.setCurrentItem(0);
            } else if (vid == R.id.man_layout) {
                activity.moveline.setPos(2);
                activity.myViewPager.setCurrentItem(1);
            } else if (vid == R.id.family_layout) {
                activity.moveline.setPos(3);
                activity.myViewPager.setCurrentItem(2);
            }
        }
    }
}
