package com.ih.coffee.view;

import com.ih.coffee.utils.LogUtils;
import com.nineoldandroids.animation.ValueAnimator;

class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final DishDetailScrollView scrollView;
	
    ScrollUpdateListener(DishDetailScrollView view) {
		this.scrollView = view;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The animated value is an absolute Y, so scrollTo is used rather than scrollBy. It must
		// be an Integer animator.
		int target = (Integer) animation.getAnimatedValue();
		LogUtils.log("totp", "target: " + target);
		scrollView.scrollTo(0, target);
	}
}
