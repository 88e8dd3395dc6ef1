package com.ih.mallstore.act;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Animation listener whose c removes the view from imageLayout. a, b and d do nothing.
 */
class RemoveViewAnimatorListener implements Animator.AnimatorListener {
    final SC_GoodsRejectedEdit edit;
    final View view;

    RemoveViewAnimatorListener(SC_GoodsRejectedEdit edit, View view) {
        this.edit = edit;
        this.view = view;
    }

    @Override
    public void a(Animator animation) {

    }

    @Override
    public void b(Animator animation) {

    }

    @Override
    public void c(Animator animation) {
        edit.imageLayout.removeView(view);
    }

    @Override
    public void d(Animator animation) {

    }
}
