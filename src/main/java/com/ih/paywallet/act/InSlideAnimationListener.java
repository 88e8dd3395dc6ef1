package com.ih.paywallet.act;

import android.view.animation.Animation;

/**
 * Listener of BtnAnimationIn; the slid-in button keeps its place (fillAfter), nothing else runs.
 */
class InSlideAnimationListener implements Animation.AnimationListener {
    final WalletAppFrameAct activity;

    InSlideAnimationListener(WalletAppFrameAct activity) {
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
