/*
 * Scrolls mScrollView on each frame of a nineoldandroids ValueAnimator.
 */
package com.ih.coffee.page;

import com.nineoldandroids.animation.ValueAnimator;

class ScrollAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final Coffee_OrderFoodAct activity;

    ScrollAnimUpdateListener(Coffee_OrderFoodAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs Integer values, as an ofInt animator gives; any other value type fails
        // here.
        int value = (Integer) animation.getAnimatedValue();
        // scrollBy is relative, so each animated value is applied as a horizontal offset added to
        // the current scroll.
        activity.mScrollView.scrollBy(value, 0);
        activity.mScrollView.invalidate();
    }

}
