/*
 * Scrolls IntroductionView's recyclerView as an integer ValueAnimator runs. scrollY holds the last
 * value applied, so it should equal the animator's start value when the animation begins.
 */
package com.ih.coffee.view;

import com.nineoldandroids.animation.ValueAnimator;

class IntroRecyclerScrollListener implements ValueAnimator.AnimatorUpdateListener {
    final IntroductionView introductionView;

    IntroRecyclerScrollListener( IntroductionView introductionView ) {
        this.introductionView = introductionView;
    }

    @Override
    public void onAnimationUpdate( ValueAnimator valueAnimator ) {
        int animateY = ( Integer ) valueAnimator.getAnimatedValue();
        // Scrolls only by the change since the last frame. Example: values 0, 120, 300 with
        // scrollY starting at 0 scroll by 120, then by 180.
        introductionView.recyclerView.scrollBy( 0, animateY - introductionView.scrollY );
        introductionView.scrollY = animateY;
    }
}
