/*
 * Completes the bottom-bar fade that TagScrollListener starts, setting the bar's final visibility
 * when the fade ends.
 */
package com.ih.coffee.page;

import android.view.View;
import android.view.animation.Animation;

class TagScrollAnimListener implements Animation.AnimationListener {
    final TagScrollListener owner;
    final boolean show;

    TagScrollAnimListener(TagScrollListener owner, boolean show) {
        this.owner = owner;
        this.show = show;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // On fade-out, the bar stays visible while fading and only becomes GONE here.
        if (show)
            owner.activity.bottomlayout.setVisibility(View.VISIBLE);
        else
            owner.activity.bottomlayout.setVisibility(View.GONE);
        // Clearing the animation detaches it from the bar once the fade is done.
        owner.activity.bottomlayout.setAnimation(null);
    }
}
