package com.ih.coffee.adapter;

import android.widget.ImageView;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Scrolls the sub image selected by introductionView.position vertically to the animator's value.
 */
class IntroScrollUpdater implements ValueAnimator.AnimatorUpdateListener {

	final IntroductionView introductionView;

	IntroScrollUpdater(IntroductionView introductionview) {
		introductionView = introductionview;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The value must be an Integer, or the cast throws.
		int value = (Integer) animation.getAnimatedValue();
		((ImageView) introductionView.subImgs.get(((Integer) introductionView.position)
				.intValue())).scrollTo(0, value);
	}

}
