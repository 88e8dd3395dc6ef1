package com.ih.coffee.view;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Scrolls the current page of IntroductionView while the animation runs
 */

class IntroScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final IntroductionView introductionView;

    IntroScrollUpdateListener( IntroductionView introductionView ) {
        this.introductionView = introductionView;
    }

    /**
     * Each frame sets an absolute offset rather than a delta; introductionView.position must be a
     * valid index into itemViews at every frame.
     */
    @Override
    public void onAnimationUpdate( ValueAnimator valueAnimator ) {
        introductionView.adapter.itemViews.get( introductionView.position )
            .scrollTo( 0, ( Integer ) valueAnimator.getAnimatedValue() );
    }
}
