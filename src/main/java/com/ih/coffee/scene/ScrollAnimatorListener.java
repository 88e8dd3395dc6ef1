/*
 * Completes a page slide in TxtScrollView. When the animation ends on a different page, it commits
 * tempSelectedPos, moves the page dots and flips which of the two stacked images is current. It
 * then restarts the label timer of the newly current image and gives that image the target scene's
 * items.
 */
package com.ih.coffee.scene;

import com.nineoldandroids.animation.Animator;
import com.ih.impl.util.LogUtil;

class ScrollAnimatorListener implements Animator.AnimatorListener {
	final TxtScrollView scrollView;
	
	ScrollAnimatorListener(TxtScrollView scrollView){
		this.scrollView=scrollView;
	}
	@Override
	public void onAnimationStart(Animator animator) {
		
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
		
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		if (scrollView.selectedPos != scrollView.tempSelectedPos) {
			scrollView.selectedPos = scrollView.tempSelectedPos;
			LogUtil.log("DEMO",
					"anima finish selectedPos: " + scrollView.selectedPos);
			if(scrollView.mScrollPoints!=null){
				scrollView.mScrollPoints.changeSelectedPoint(scrollView.tempSelectedPos);
			}
			SceneImageView newsi;
			SceneImageView oldsi;
			// pagePos toggles between 0 and 1, so the image that was hidden and loaded with the
			// target scene during the fade becomes the current one.
			if (scrollView.pagePos == 0) {
				scrollView.pagePos = 1;
				newsi = scrollView.backImage;
				oldsi = scrollView.frontImage;
			} else {
				scrollView.pagePos = 0;
				newsi = scrollView.frontImage;
				oldsi = scrollView.backImage;
			}
			scrollView.dislabel(newsi);
			newsi.setPoint(scrollView.scenelist.get(scrollView.tempSelectedPos).getItems());
			newsi.invalidate();
			LogUtil.log("DEMO", "pagePos: " + scrollView.pagePos);
		}
		scrollView.isCancel = false;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		// isCancel is set here and cleared again at the end of onAnimationEnd.
		scrollView.isCancel=true;
	}

}
