/*
 * Scrolls the form by the spacer height minus the field-to-screen-bottom distance, plus 20px, so
 * the field clears the keyboard.
 */
package com.ih.paywallet.util;

import android.widget.ScrollView;
import com.ih.impl.util.LogUtil;

class ScrollToFieldRunnable implements Runnable {

	final KeyboardTouchListener KeyboardTouchListener;
	final ScrollView pView;
	final int[] l;
	final int dy;

	ScrollToFieldRunnable(
			KeyboardTouchListener KeyboardTouchListener2,
			ScrollView pView, int[] l, int dy) {
		this.KeyboardTouchListener = KeyboardTouchListener2;
		this.pView = pView;
		this.l = l;
		this.dy = dy;

	}

	@Override
	public void run() {

		final int sy = pView.getHeight();
		final int cy = ScreenMetrics.screenHeight / 21 * 10;

		LogUtil.log("DEMO", "sy: " + sy
				+ "  y: " + l[1]);
		LogUtil.log("DEMO", "cy: " + cy);
		// With a spacer of 910 and dy of 620 this scrolls down 310px. When dy exceeds cy + 20 the
		// value is negative and scrolls toward the top.
		pView.scrollBy(0, cy - dy + 20);
	}

}
