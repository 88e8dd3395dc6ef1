/*
 * Fades the bottom bar of Coffee_OrderFoodActOld out while a list scrolls and back in when
 * scrolling stops. The shared flag activity.bottomStatusShown records the intended state. Only a
 * change of that state starts a fade; OldBottomBarAnimListener then applies the final visibility.
 */
package com.ih.coffee.page;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

import com.ih.coffee.R;

class OldBottomScrollListener implements AbsListView.OnScrollListener {

    final Coffee_OrderFoodActOld activity;

    OldBottomScrollListener(Coffee_OrderFoodActOld activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch-scroll and fling both count as scrolling, so both request a hide.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
            animateBottomBar(true);
        else
            animateBottomBar(false);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void animateBottomBar(boolean show) {
        int id = -1;
        if (show) {
            // The flag flips as soon as the fade starts. A repeat request for the same state
            // starts no new fade, while a reversal mid-fade starts the opposite fade at once.
            if (activity.bottomStatusShown == false) {
                id = R.anim.abc_fade_in;
                activity.bottomStatusShown = true;
            }
        } else {
            if (activity.bottomStatusShown == true) {
                id = R.anim.abc_fade_out;
                activity.bottomStatusShown = false;
            }
        }
        if (id != -1) {
            Animation anim = AnimationUtils.loadAnimation(activity, id);
            if (show) {
                // The bar must be visible before a fade-in, or the animation would run on a hidden
                // view.
                activity.bottomlayout.setVisibility(View.VISIBLE);
            }
            anim.setAnimationListener(new OldBottomBarAnimListener(this, show));
            activity.bottomlayout.startAnimation(anim);
        }
    }
}
