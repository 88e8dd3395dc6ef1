/*
 * Detaches an image view from the edit screen's imageLayout only when an animation ends, so the
 * view stays laid out for the animation's whole run.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Animation listener whose onAnimationEnd removes the view from imageLayout. The others do nothing.
 */
class RemoveViewAnimatorListener implements Animator.AnimatorListener {
    final SC_GoodsRejectedEdit edit;
    final View view;

    RemoveViewAnimatorListener(SC_GoodsRejectedEdit edit, View view) {
        this.edit = edit;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        edit.imageLayout.removeView(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }
}
