/*
 * Sets AnimaView's inAnima flag when an animation starts and clears it when the animation ends.
 * Repeat and cancel leave the flag as it is. With the Animator API a cancel is followed by an end
 * callback, which clears the flag.
 */
package com.ih.mallstore.yoox;

import com.nineoldandroids.animation.Animator;

class AnimaViewAnimatorListener implements Animator.AnimatorListener {
    final AnimaView animaView;

    AnimaViewAnimatorListener(AnimaView av) {
        animaView = av;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        animaView.inAnima = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animaView.inAnima = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
