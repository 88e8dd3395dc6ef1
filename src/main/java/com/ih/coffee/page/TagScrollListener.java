/*
 * Tracks scrolling of the food list in Coffee_OrderFoodAct. While the list moves, it keeps the
 * selected tag in the title strip matched to the first fully visible item and fades the bottom bar
 * out; when the list stops, it fades the bar back in. The flag activity.bottomStatusShown records
 * the intended bar state, and TagScrollAnimListener sets the final visibility.
 */
package com.ih.coffee.page;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.impl.util.LogUtil;

class TagScrollListener extends RecyclerView.OnScrollListener {

    final Coffee_OrderFoodAct activity;

    TagScrollListener(Coffee_OrderFoodAct activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // The tag highlight is updated only while dragging or settling, not on the final idle
        // state.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            animateBottomBar(true);
        } else {
            // Tags are matched on the first completely visible item, so a partly visible top row
            // does not change the tag.
            int firstVisibleItem = activity.layoutManager.findFirstCompletelyVisibleItemPosition();

            LogUtil.log("test", "firstItemPos:" + firstVisibleItem);
            // Example: with tag ranks [0, 5, 9] and posInTags 0, first item 5 sets posInTags to 1
            // and highlights that label. Matching the current posInTags is skipped, so colours are
            // not reapplied on every scroll event.
            for (int i = 0; i < activity.tags.size(); i++)
                if (firstVisibleItem == activity.tags.get(i).getRank() && i != activity.posInTags) {
                    activity.posInTags = i;

                    TextView tv = activity.titleView.moveToWithoutClick(i);
                    if (activity.textview != null)
                        activity.textview.setTextColor(Color.BLACK);

                    if (tv != null) {
                        // The label returned by moveToWithoutClick takes the highlight and becomes
                        // the one reset to black next time.
                        tv.setTextColor(activity.getResources().getColor(R.color.normal_blue));
                        activity.textview = tv;
                    }
                }

            animateBottomBar(false);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    private void animateBottomBar(boolean show) {
        int id = -1;
        if (show) {
            // The flag flips when a fade starts, so repeated scroll-state events for the same
            // state start no new animation.
            if (!activity.bottomStatusShown) {
                id = R.anim.abc_fade_in;
                activity.bottomStatusShown = true;
            }
        } else {
            if (activity.bottomStatusShown) {
                id = R.anim.abc_fade_out;
                activity.bottomStatusShown = false;
            }
        }
        if (id != -1) {
            Animation anim = AnimationUtils.loadAnimation(activity, id);
            if (show) {
                // The bar is made visible before a fade-in so the animation can be seen.
                activity.bottomlayout.setVisibility(View.VISIBLE);
            }
            anim.setAnimationListener(new TagScrollAnimListener(this, show));
            activity.bottomlayout.startAnimation(anim);
        }
    }
}
