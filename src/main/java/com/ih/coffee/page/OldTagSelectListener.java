/*
 * Handles a tag chosen in the old screen's tag strip. It moves the highlight colour from the
 * previously chosen label to the new one and jumps the food grid to that tag's first item.
 */
package com.ih.coffee.page;

import android.graphics.Color;
import android.widget.TextView;

import com.ih.coffee.view.TextSelectView;

class OldTagSelectListener implements TextSelectView.SelectListener {
    final Coffee_OrderFoodActOld activity;
    final int color;

    OldTagSelectListener(Coffee_OrderFoodActOld activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void onSelected(int position, TextView tv) {
        // Only the label remembered in activity.textview is reset to black; a null tv keeps the
        // old reference.
        if (activity.textview != null)
            activity.textview.setTextColor(Color.BLACK);

        if (tv != null) {
            tv.setTextColor(color);
            activity.textview = tv;
        }

        // A rank of -1, or a missing grid, skips the jump and leaves posInTags unchanged.
        if (activity.tags.get(position).getRank() != -1 && activity.food_grid != null) {
            activity.food_grid.setSelection(activity.tags.get(position).getRank());
            activity.posInTags = position;
        }
    }
}
