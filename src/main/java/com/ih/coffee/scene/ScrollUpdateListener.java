/*
 * On each animation frame, passes the animated x offset to TxtScrollView: the image cross-fade is
 * recomputed, then the caption row is scrolled to the same x and redrawn.
 */
package com.ih.coffee.scene;

import com.nineoldandroids.animation.ValueAnimator;

class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final TxtScrollView scrollView;
	final boolean isToNext;
	ScrollUpdateListener(TxtScrollView scrollView,boolean isToNext) {
		this.scrollView=scrollView;
		this.isToNext=isToNext;
	}
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int curValue = (Integer) animation.getAnimatedValue();
		scrollView.setXandAlpha(curValue, isToNext);
		scrollView.txtlayout.scrollTo(curValue, 0);
		scrollView.txtlayout.invalidate();
	}

}
