/*
 * Finishes the bottom bar fade that BottomBarScrollListener starts, reaching the bar through the
 * parent's host activity. The visible flag from the constructor decides the bar's final visibility
 * once the animation ends.
 */
package com.ih.coffee.page;

import android.view.View;
import android.view.animation.Animation;

class BottomBarAnimListener implements Animation.AnimationListener {

    final BottomBarScrollListener parent;
    final boolean visible;

    BottomBarAnimListener(BottomBarScrollListener parent, boolean visible) {
        this.parent = parent;
        this.visible = visible;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (visible) {
            parent.host.bottomlayout.setVisibility(View.VISIBLE);
        } else {
            parent.host.bottomlayout.setVisibility(View.GONE);
        }
        // Clears the finished animation from the bar so the view no longer holds it.
        parent.host.bottomlayout.setAnimation(null);
    }
}
