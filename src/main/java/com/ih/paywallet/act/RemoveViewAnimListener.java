package com.ih.paywallet.act;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * onAnimationStart, onAnimationRepeat and onAnimationCancel do nothing, so the view stays in
 * imageLayout until onAnimationEnd runs.
 */
class RemoveViewAnimListener implements Animator.AnimatorListener{
	
	final Pay_HelpForMoney activity;
	final View view;

	RemoveViewAnimListener(Pay_HelpForMoney activity, View view)
	{
		this.activity = activity;
		this.view=view;
	}
	
	@Override
	public void onAnimationStart(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	}

	// drops the animated view from the image bar
	@Override
	public void onAnimationEnd(Animator animator) {
		activity.imageLayout.removeView(view);
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}
}
