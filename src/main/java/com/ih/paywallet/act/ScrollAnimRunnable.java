/*
 * Scrolls the content by speed times elapsed time and reposts itself until duration has passed. It
 * then sets the final top margin.
 */
package com.ih.paywallet.act;

import android.widget.RelativeLayout;

import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.DialogUtil;

class ScrollAnimRunnable implements Runnable{
	final Pay_ByOtherPhone activity;
	final float duration;
	final long startTime;
	final float speed;

	ScrollAnimRunnable(Pay_ByOtherPhone activity,float duration,long startTime,float speed){
		this.activity=activity;
		this.duration=duration;
		this.startTime=startTime;
		this.speed=speed;
	}

	@Override
	public void run() {
		long currentTime = System.currentTimeMillis();
		// Elapsed time is capped at duration so the last step lands exactly on speed * duration.
		float currentDur = (float) Math.min(duration, currentTime - startTime);
		float dy = speed * currentDur;
		// Moves only by the change since the previous step, which is kept in _dy; for example, dy
		// 30 after 20 moves by 10.
		activity.postTranslate(0, dy - activity._dy);
		activity._dy = dy;
		if (currentDur < duration) {
			activity.mHandler.post(this);
		} else {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.contentView.getLayoutParams();
			if (activity.inSearch) {
				layoutParams.topMargin = -DialogUtil.dpToPx(activity, 50);
			} else {
				layoutParams.topMargin = 0;
			}
			activity.contentView.setLayoutParams(layoutParams);
		}
	}
}
