package com.ih.coffee.view;

class DetailAnimatorListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

	final DishDetailScrollView view;
	final int targetVisible;
	
	DetailAnimatorListener(DishDetailScrollView detailScrollView, int visible) {
		this.view = detailScrollView;
		this.targetVisible = visible;
	}
	
	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
		
	}

	@Override
	public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
		
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		// A target of zero marks the detail hidden and any other value marks it shown; the flag is
		// set only in onAnimationEnd.
		if (targetVisible == 0) {
			view.detailShown = false;
		} else {
			view.detailShown = true;
		}
	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
		
	}

}
