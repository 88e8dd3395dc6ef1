/*
 * Keeps the tag strip of Coffee_OrderFoodActOld in step with the sticky-header grid. It records
 * where the last touch ended and moves the selected tag when the grid's first item reaches a
 * neighbouring tag's rank.
 */
package com.ih.coffee.page;

import com.ih.coffee.view.MyStickyGridHeadersGridView;

class OldHeaderListener implements MyStickyGridHeadersGridView.GridEventListener {
    final Coffee_OrderFoodActOld activity;

    OldHeaderListener(Coffee_OrderFoodActOld activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchUp(float x, float y) {
        // The coordinates are only stored on the activity; nothing here reads them.
        activity.clickX = x;
        activity.clickY = y;
    }

    @Override
    public void onFirstItemChanged(int item) {

        // Steps at most one tag per change. posInTags is below size - 1 here, so posInTags + 1 is
        // a valid index.
        if (activity.posInTags < activity.tags.size() - 1 && activity.tags.get(activity.posInTags + 1).getRank() == item) {
            // Example: with tag ranks [0, 6, 12] and posInTags 0, first item 6 moves to tag 1. A
            // jump straight to 12 leaves posInTags unchanged.
            activity.posInTags++;
            activity.titleView.moveTo(activity.posInTags);
        } else if (activity.posInTags > 0 && activity.tags.get(activity.posInTags - 1).getRank() == item) {
            activity.posInTags--;
            activity.titleView.moveTo(activity.posInTags);
        }
    }
}
