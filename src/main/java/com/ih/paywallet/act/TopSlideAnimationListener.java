/*
 * Calls the activity's clickShow when the animation it listens to ends; start and repeat do
 * nothing.
 */
package com.ih.paywallet.act;

import android.view.animation.Animation;

/**
 * Ends the slide-up of ViewAnimationTop by calling the screen's clickShow hook.
 */
class TopSlideAnimationListener implements Animation.AnimationListener {
    final WalletAppFrameAct activity;

    TopSlideAnimationListener(WalletAppFrameAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs once the animation has played its last frame.
        activity.clickShow();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
