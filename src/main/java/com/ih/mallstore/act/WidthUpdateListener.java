/*
 * Animator update listener that writes each animated value into the view's width, so the view
 * resizes frame by frame. The view must sit in a LinearLayout and the animator must produce
 * Integer values.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.ValueAnimator;

class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SC_GoodsRejectedEdit edit;
    final View view;

    WidthUpdateListener(SC_GoodsRejectedEdit edit, View view) {
        this.edit = edit;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast throws ClassCastException if the view's parent is not a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view
                .getLayoutParams();
        params.width = (Integer) animation.getAnimatedValue();
        // Setting the params back is what requests a new layout; changing the width field alone
        // would not.
        view.setLayoutParams(params);
    }
}
