package com.ih.coffee.view;

/**
 * Sets inAnima at the start and clears it at the end. Repeat and cancel leave it alone, so the
 * flag keeps whatever start or end last set.
 */
class IntroInAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final IntroductionView introductionView;

    IntroInAnimationListener( IntroductionView introductionView ) {
        this.introductionView = introductionView;
    }

    @Override
    public void onAnimationStart( com.nineoldandroids.animation.Animator animator ) {
        introductionView.inAnima = true;
    }

    @Override
    public void onAnimationRepeat( com.nineoldandroids.animation.Animator animator ) {

    }

    @Override
    public void onAnimationEnd( com.nineoldandroids.animation.Animator animator ) {
        introductionView.inAnima = false;
    }

    @Override
    public void onAnimationCancel( com.nineoldandroids.animation.Animator animator ) {

    }
}
