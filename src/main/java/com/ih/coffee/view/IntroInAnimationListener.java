package com.ih.coffee.view;

/**
 * Sets inAnima in a and clears it in c. b and d leave it alone, so the flag keeps whatever a or c
 * last set.
 */
class IntroInAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final IntroductionView introductionView;

    IntroInAnimationListener( IntroductionView introductionView ) {
        this.introductionView = introductionView;
    }

    @Override
    public void a( com.nineoldandroids.animation.Animator animator ) {
        introductionView.inAnima = true;
    }

    @Override
    public void b( com.nineoldandroids.animation.Animator animator ) {

    }

    @Override
    public void c( com.nineoldandroids.animation.Animator animator ) {
        introductionView.inAnima = false;
    }

    @Override
    public void d( com.nineoldandroids.animation.Animator animator ) {

    }
}
