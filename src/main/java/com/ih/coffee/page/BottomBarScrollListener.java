/*
 * Fades the search activity's bottom bar out while its RecyclerView scrolls and back in once
 * scrolling stops. The host's shared bottomStatusShown flag records the target state, so repeated
 * scroll-state events start at most one animation per change. BottomBarAnimListener applies the
 * final visibility when each fade ends.
 */
package com.ih.coffee.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ih.coffee.R;
import com.ih.impl.util.LogUtil;

class BottomBarScrollListener extends RecyclerView.OnScrollListener {

    final Coffee_SearchAct host;

    BottomBarScrollListener(Coffee_SearchAct activity) {
        host = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any state other than idle, whether dragging or settling, counts as scrolling and hides
        // the bar.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            setBottomBarShown(true);
        } else {
            LogUtil.log("test", "firstItemPos:" + host.layoutManager.findFirstCompletelyVisibleItemPosition());
            setBottomBarShown(false);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    /**
     * Chooses an animation only when the requested state differs from bottomStatusShown. For
     * example, a second hide while the bar is already hidden leaves id at -1, so no animation
     * restarts.
     */
    private void setBottomBarShown(boolean flag) {
        int id = -1;
        if (flag) {
            if (!host.bottomStatusShown) {
                id = R.anim.abc_fade_in;
                host.bottomStatusShown = true;
            }
        } else {
            if (host.bottomStatusShown) {
                id = R.anim.abc_fade_out;
                host.bottomStatusShown = false;
            }
        }

        if (id != -1) {
            Animation animation = AnimationUtils.loadAnimation(host, id);
            // A fade-in first makes the bar visible so the animation can run; otherwise
            // the bar's visibility is set when the fade ends, in BottomBarAnimListener.
            if (flag) {
                host.bottomlayout.setVisibility(View.VISIBLE);
            }
            animation.setAnimationListener(new BottomBarAnimListener(this, flag));
            host.bottomlayout.startAnimation(animation);
        }
    }
}
