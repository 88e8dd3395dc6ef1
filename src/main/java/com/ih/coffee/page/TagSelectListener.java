/*
 * Handles a tag chosen in the title strip of Coffee_OrderFoodAct. It moves the highlight colour to
 * the new label and scrolls the food list so the tag's first item sits at the top.
 */
package com.ih.coffee.page;

import android.graphics.Color;
import android.widget.TextView;

import com.ih.coffee.view.TextSelectView;

class TagSelectListener implements TextSelectView.SelectListener {
    final Coffee_OrderFoodAct activity;
    final int color;

    TagSelectListener(Coffee_OrderFoodAct activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void onSelected(int position, TextView tv) {
        // Only the label stored in activity.textview is reset; a null tv keeps the previous
        // reference.
        if (activity.textview != null)
            activity.textview.setTextColor(Color.BLACK);

        if (tv != null) {
            tv.setTextColor(color);
            activity.textview = tv;
        }

        // A rank of -1, or a null list, skips scrolling and leaves posInTags unchanged.
        if (activity.tags.get(position).getRank() != -1 && activity.recyclerList != null) {
            // An offset of 0 aligns the tag's first item with the top edge of the list.
            activity.layoutManager.scrollToPositionWithOffset(activity.tags.get(position).getRank(), 0);
            activity.posInTags = position;
        }
    }
}
