/*
 * Shows the bill list fragment's menu grid as its animation begins and sets the fragment's
 * indicatorVisible flag once the animation ends; repeats change nothing.
 */
package com.ih.paywallet.fragment;

import android.view.View;
import android.view.animation.Animation;

class MenuAnimationListener implements Animation.AnimationListener {
	final BillListFragment fragment;

	MenuAnimationListener(BillListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onAnimationStart(Animation animation) {
		BillListFragment listFragment = this.fragment;
		// Made visible at the start, not the end, so the grid can be seen while it animates.
		listFragment.menuGrid.setVisibility(View.VISIBLE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		BillListFragment listFragment = this.fragment;
		listFragment.indicatorVisible = true;
	}
}
