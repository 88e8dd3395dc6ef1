/*
 * Shows and hides the transfer screen's search cancel button around an animation, using the
 * screen's inSearch flag.
 */
package com.ih.paywallet.act;

import android.view.View;
import android.view.animation.Animation;

class PayTransferCancelAnimListener implements Animation.AnimationListener {
	
	 final Pay_Transfer transfer;
	PayTransferCancelAnimListener(Pay_Transfer pay_Transfer) {
		transfer= pay_Transfer;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		
		// The button appears at the start when entering search and is hidden only at the end when
		// leaving, so it stays visible during both slides.
		if (transfer.inSearch)
			transfer.cancelBtn.setVisibility(View.VISIBLE);
   
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		
		if (!transfer.inSearch)
			transfer.cancelBtn.setVisibility(View.GONE);
		
	}

}
