/*
 * Deletes the recently viewed entry at the captured position from MallData.recent and gives the
 * list a new RecentAdapter over the updated list.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.bean.MallData;

class RecentItemRemoveListener implements View.OnClickListener {
    final com.ih.mallstore.act.SC_RecentlyViewedAct.RecentAdapter recentAdapterHolder;
    final int position;

    RecentItemRemoveListener(com.ih.mallstore.act.SC_RecentlyViewedAct.RecentAdapter recentAdapterHolder, int position) {
        this.recentAdapterHolder = recentAdapterHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is recorded on the activity as indexDel before the removal.
        recentAdapterHolder.activity.indexDel = position;
        MallData.recent.remove(recentAdapterHolder.activity.indexDel);
        // A new adapter is set instead of notifying the old one, so every row is rebuilt with
        // listeners bound to its new position.
        recentAdapterHolder.activity.lv_ordres
                .setAdapter(recentAdapterHolder.activity.new RecentAdapter(
                        MallData.recent));
    }
}
