package com.ih.coffee.view;

/**
 * Keeps inAnima true from the start until the end of the animation. At the end, subImageShow
 * becomes true only for the listener built with index 0.
 */
class IntroAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final IntroductionView introductionView;
    final int index;

    IntroAnimationListener( IntroductionView introductionView, int index ) {
        this.introductionView = introductionView;
        this.index = index;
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
        if ( index == 0 ) {
            introductionView.subImageShow = true;
        } else {
            introductionView.subImageShow = false;
        }
    }

    @Override
    public void onAnimationCancel( com.nineoldandroids.animation.Animator animator ) {

    }
}
