/*
 * Scrolls the older order page's mScrollView sideways by each animated value. Each frame's integer
 * is added as a step to the current offset, not used as an absolute position.
 */
package com.ih.coffee.page;

import com.nineoldandroids.animation.ValueAnimator;

class ScrollAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {

    final Coffee_OrderFoodActOld host;

    ScrollAnimatorListener2(Coffee_OrderFoodActOld activity) {
        host = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // 自行处理属性变化逻辑
        int currentData = (Integer) valueAnimator.getAnimatedValue();
        host.mScrollView.scrollBy(currentData, 0);
        host.mScrollView.invalidate();
    }
}
