package com.ih.coffee.adapter;

import com.nineoldandroids.animation.Animator;

/**
 * Sets inAnima when a runs and clears it when c runs. b and d are ignored.
 */
class IntroAnimaEndListener implements Animator.AnimatorListener {

	final IntroductionView introductionView;

	IntroAnimaEndListener(IntroductionView introductionview) {
		introductionView = introductionview;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		introductionView.inAnima = true;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		introductionView.inAnima = false;
	}

	@Override
	public void onAnimationCancel(Animator animator) {

	}

}
