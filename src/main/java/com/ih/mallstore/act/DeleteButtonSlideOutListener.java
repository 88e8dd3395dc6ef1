/*
 * Once the slide-out animation of the owner row's delete button ends, this clears the animation
 * and sets the button GONE, so the button stops taking layout space.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the favourite row's delete button once it has slid out.
 */
class DeleteButtonSlideOutListener implements Animation.AnimationListener {
    final FavoriteItemTouchListener owner;

    DeleteButtonSlideOutListener(FavoriteItemTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.holder.deleteButton.clearAnimation();
        owner.holder.deleteButton.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
