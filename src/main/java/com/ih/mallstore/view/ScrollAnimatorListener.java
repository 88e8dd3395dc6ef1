package com.ih.mallstore.view;

import com.nineoldandroids.animation.Animator;

class ScrollAnimatorListener implements Animator.AnimatorListener {
	final BounceScrollView scrollView;
	ScrollAnimatorListener(BounceScrollView view){
		this.scrollView = view;
	}
	@Override
	public void a(Animator animator) {

	}

	@Override
	public void b(Animator animator) {

	}

	@Override
	public void c(Animator animator) {
        // Clears the accumulated offset and sets the status back to Scroll. The other three
        // callbacks do nothing.
        scrollView.totalOffsetY = 0;
        scrollView.status = BounceScrollView.STATUS.Scroll;

	}

	@Override
	public void d(Animator animator) {

	}
}
