package com.ih.paywallet.act;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Callbacks a, b and d do nothing, so the view stays in imageLayout until c runs.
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
	public void a(Animator animator) {
	}

	@Override
	public void b(Animator animator) {
	}

	// drops the animated view from the image bar
	@Override
	public void c(Animator animator) {
		activity.imageLayout.removeView(view);
	}

	@Override
	public void d(Animator animator) {
	}
}
