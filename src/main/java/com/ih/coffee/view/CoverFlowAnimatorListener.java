/*
 * Corrects any leftover misalignment in the cover flow once an animation ends, choosing the
 * correction from the scroll type the listener was built with; start, repeat and cancel do
 * nothing.
 */
package com.ih.coffee.view;

class CoverFlowAnimatorListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

	final ImageCoverFlow flow;
	final ImageCoverFlow.ScrollType scrollType;
	
	CoverFlowAnimatorListener(ImageCoverFlow flow, ImageCoverFlow.ScrollType type) {
		this.flow = flow;
		this.scrollType = type;
	}
	
	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
	}

	@Override
	public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		// 检查一下是否需要修正位置
		if (scrollType == ImageCoverFlow.ScrollType.AutoScroll) {
			// For AutoScroll, the current image's distance from the flow center is negated and
			// sent back as a ScrollTo, e.g. a center of 520 against 540 gives a push of 20.
			int dua = flow.childInfo[flow.mCurrentImage].centerX
					- flow.FlowCenterX;
			flow.shouldScrollToNext(-dua,
					ImageCoverFlow.ScrollType.ScrollTo);
		} else if (scrollType == ImageCoverFlow.ScrollType.ScrollToCenter
				&& flow.childInfo[flow.pressPos].centerX != flow.FlowCenterX) {
			// Here the pressed item's offset is applied at once through moveView instead of
			// starting another scroll.
			int dua = flow.FlowCenterX
					- flow.childInfo[flow.pressPos].centerX;
			flow.moveView(dua);
		}
	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

	}

}
