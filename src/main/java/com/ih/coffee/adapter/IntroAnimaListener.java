package com.ih.coffee.adapter;

import com.nineoldandroids.animation.Animator;

/**
 * Tracks inAnima. When c runs, it also sets subImageShow to true only for index 0.
 */
class IntroAnimaListener implements Animator.AnimatorListener {

	final int index;
	final IntroductionView introductionView;

	@Override
	public void onAnimationCancel(Animator animator) {

	}

	@Override
	public void onAnimationRepeat(Animator animator) {

	}

	@Override
	public void onAnimationEnd(Animator animator) {
		introductionView.inAnima = false;
		if (index == 0) {
			introductionView.subImageShow = true;
		} else {
			// Every other index hides the sub image.
			introductionView.subImageShow = false;
		}
	}

	@Override
	public void onAnimationStart(Animator animator) {
		introductionView.inAnima = true;
	}

	IntroAnimaListener(IntroductionView introductionview, int i) {
		super();
		introductionView = introductionview;
		index = i;
	}

}
