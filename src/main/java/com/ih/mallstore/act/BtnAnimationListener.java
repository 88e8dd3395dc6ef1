package com.ih.mallstore.act;

import android.view.animation.Animation;

/**
 * Listener of SMallAppFrameAct.BtnAnimationIn; the button stays where the animation leaves it.
 */
class BtnAnimationListener implements Animation.AnimationListener {
    final SMallAppFrameAct activity;

    BtnAnimationListener(SMallAppFrameAct activity) {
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
