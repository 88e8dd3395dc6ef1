/*
 * Shows the cancel button when an animation starts in search mode and hides it when an animation
 * ends outside search mode, so the button stays visible during the animation.
 */
package com.ih.paywallet.act;

import android.view.View;
import android.view.animation.Animation;

class SearchAnimListener  implements Animation.AnimationListener{
	final Pay_ByOtherPhone activity;
	
	SearchAnimListener(Pay_ByOtherPhone activity){
		this.activity=activity;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		if (activity.inSearch) {
			activity.cancelBtn.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (!activity.inSearch) {
			activity.cancelBtn.setVisibility(View.GONE);
		}

	}
}
