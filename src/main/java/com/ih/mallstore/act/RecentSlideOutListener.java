/*
 * Ends a history row's slide-out: when the animation finishes, the delete button in the owner's
 * recentHolder has its animation cleared and is set GONE. The start and repeat callbacks do
 * nothing.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the history row's delete button once it has slid out.
 */
class RecentSlideOutListener implements Animation.AnimationListener {
    final RecentItemTouchListener owner;

    RecentSlideOutListener(RecentItemTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation is removed from the button before it is hidden, so a later animation
        // starts on a button with none attached.
        owner.recentHolder.deleteButton.clearAnimation();
        owner.recentHolder.deleteButton.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
