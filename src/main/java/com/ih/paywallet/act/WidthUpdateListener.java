/*
 * Applies each animated Integer value as the width in one view's LinearLayout params, so a
 * ValueAnimator resizes that view frame by frame. The casts require a LinearLayout parent and
 * Integer values.
 */
package com.ih.paywallet.act;

import android.view.View;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 图片栏滑动动画监听器
 */
class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	final Pay_HelpForMoney activity;
	final View view;

	WidthUpdateListener(Pay_HelpForMoney activity, View view)
	{
		this.activity = activity;
		this.view=view;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animator)
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
		params.width = (Integer) animator.getAnimatedValue();
		view.setLayoutParams(params);
	}
}
