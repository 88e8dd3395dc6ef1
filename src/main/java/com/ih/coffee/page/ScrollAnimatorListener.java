/*
 * Scrolls mScrollView sideways by each animated integer value. scrollBy is relative, so the values
 * add up: frames with 10 and then 20 move the view 30 pixels in all.
 */
package com.ih.coffee.page;

import com.nineoldandroids.animation.ValueAnimator;

class ScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final Coffee_GoodDetailAct act;

    ScrollAnimatorListener(Coffee_GoodDetailAct act){
        this.act = act;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int currentValue = (Integer) animation.getAnimatedValue();
        act.mScrollView.scrollBy(currentValue,0);
        act.mScrollView.invalidate();
    }
}
