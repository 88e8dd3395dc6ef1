package com.ih.coffee.scene;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the menu strip's show or hide animation started by ScrollToggleListener.
 */
class MenuAnimationListener implements Animation.AnimationListener {
	final MainFragment fragment;

	MenuAnimationListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Clearing the animation lets ScrollToggleListener start the next one; the hide animation
		// runs while scrolled above pendingIndex.
		fragment.menuLayout.clearAnimation();
		if (fragment.pageIndex < fragment.pendingIndex) {
			fragment.menuLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
