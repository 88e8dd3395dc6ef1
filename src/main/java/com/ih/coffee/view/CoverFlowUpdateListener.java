package com.ih.coffee.view;

import com.nineoldandroids.animation.ValueAnimator;

class CoverFlowUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	int lastValue;
	final ImageCoverFlow flow;
	
	CoverFlowUpdateListener(ImageCoverFlow flow) {
		this.flow = flow;
		lastValue = 0;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Animated values are cumulative; moveView gets the change since the last update. Example:
		// 0, 30, 75 moves 30 then 45.
		Integer value = (Integer) animation.getAnimatedValue();
		flow.moveView(value.intValue() - lastValue);
		lastValue = value.intValue();
	}

}
