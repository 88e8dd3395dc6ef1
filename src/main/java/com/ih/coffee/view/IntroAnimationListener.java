package com.ih.coffee.view;

/**
 * Keeps inAnima true from a until c. On c, subImageShow becomes true only for the listener built
 * with index 0.
 */
class IntroAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final IntroductionView introductionView;
    final int index;

    IntroAnimationListener( IntroductionView introductionView, int index ) {
        this.introductionView = introductionView;
        this.index = index;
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
        if ( index == 0 ) {
            introductionView.subImageShow = true;
        } else {
            introductionView.subImageShow = false;
        }
    }

    @Override
    public void d( com.nineoldandroids.animation.Animator animator ) {

    }
}
