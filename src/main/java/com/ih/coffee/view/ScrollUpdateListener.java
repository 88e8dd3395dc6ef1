package com.ih.coffee.view;

import com.nineoldandroids.animation.ValueAnimator;
import com.ih.impl.util.LogUtil;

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
		LogUtil.log("totp", "target: " + target);
		scrollView.scrollTo(0, target);
	}
}
