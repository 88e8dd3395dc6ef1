/*
 * Eases animation progress as (t − 1)^5 + 1, so it starts fast and settles at 1.
 */
package com.ih.coffee.scene;

import android.view.animation.Interpolator;

public class EaseOutQuartInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float input) {
		input-=1.0f;
	    return input * input * input * input * input + 1.0f;
	}

}
