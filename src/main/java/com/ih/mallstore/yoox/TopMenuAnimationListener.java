/*
 * Settles the top menu once a fade finishes: the animation is detached, and the menu is left
 * visible when menuMode is 1 and removed from layout otherwise.
 */
package com.ih.mallstore.yoox;

import android.view.View;
import android.view.animation.Animation;

class TopMenuAnimationListener
    implements Animation.AnimationListener
{
	@Override
	public void onAnimationStart(Animation animation) {
	
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Clearing the animation lets TopMenuTouchListener start another fade, since it only does
		// so when getAnimation() returns null.
		owner.owner.topMenuNew.setAnimation(null);
        if(owner.menuMode == 1)
        {
            owner.owner.topMenuNew.setVisibility(View.VISIBLE);
        } else
        {
            owner.owner.topMenuNew.setVisibility(View.GONE);
        }
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	

	final TopMenuTouchListener owner;

    TopMenuAnimationListener(TopMenuTouchListener touchListener)
    {
        owner = touchListener;
    }
}
