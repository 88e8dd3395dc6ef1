package com.ih.mallstore.act;

import android.view.animation.Animation;

/**
 * Listener of SMallAppFrameAct.ViewAnimationTop; the view stays where the animation leaves it.
 */
class TopAnimationListener implements Animation.AnimationListener {
    final SMallAppFrameAct activity;

    TopAnimationListener(SMallAppFrameAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
