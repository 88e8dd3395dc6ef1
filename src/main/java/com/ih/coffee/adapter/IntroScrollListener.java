package com.ih.coffee.adapter;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Scrolls the whole introduction view vertically to the animator's value.
 */
class IntroScrollListener implements ValueAnimator.AnimatorUpdateListener {

	final IntroductionView introductionView;

	IntroScrollListener(IntroductionView introductionview) {
		introductionView = introductionview;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int value = (Integer) animation.getAnimatedValue();
		introductionView.scrollTo(0, value);
	}

}
