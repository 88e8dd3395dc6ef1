/*
 * Animator listener for a BounceScrollView. When the animation ends, it clears the view's
 * accumulated vertical offset and sets its status back to Scroll, while the start, repeat and
 * cancel events are ignored.
 */
package com.ih.mallstore.view;

import com.nineoldandroids.animation.Animator;

class ScrollAnimatorListener implements Animator.AnimatorListener {
	final BounceScrollView scrollView;
	ScrollAnimatorListener(BounceScrollView view){
		this.scrollView = view;
	}
	@Override
	public void onAnimationStart(Animator animator) {

	}

	@Override
	public void onAnimationRepeat(Animator animator) {

	}

	@Override
	public void onAnimationEnd(Animator animator) {
        scrollView.totalOffsetY = 0;
        scrollView.status = BounceScrollView.STATUS.Scroll;

	}

	@Override
	public void onAnimationCancel(Animator animator) {

	}
}
