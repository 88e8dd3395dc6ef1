package com.ih.mallstore.view;

import com.nineoldandroids.animation.ValueAnimator;

class ScrollAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final BounceScrollView scrollView;
	ScrollAnimatorUpdateListener(BounceScrollView view){
		this.scrollView = view;
	}
	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		// The animated value is cast to Integer; any other type throws ClassCastException.
		int h = (Integer) animator.getAnimatedValue();
        scrollView.scrollViewListener.onDrag(h);
	}
}
