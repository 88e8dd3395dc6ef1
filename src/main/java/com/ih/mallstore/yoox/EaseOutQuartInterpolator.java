/*
 * Eases animation progress t as (t - 1)^5 + 1: 0 stays 0, 0.5 becomes 0.96875 and 1 stays 1.
 */
package com.ih.mallstore.yoox;

import android.view.animation.Interpolator;

class EaseOutQuartInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float input) {
		float shifted = input - 1.0F;
		return shifted * (shifted * shifted * shifted * shifted) + 1.0F;
	}
}
