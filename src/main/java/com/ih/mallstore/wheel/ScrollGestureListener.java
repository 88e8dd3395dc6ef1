/*
 * Turns a fling into a Scroller fling on the shared WheelScroller, and consumes scroll gestures,
 * whose distance WheelScroller.handleTouch applies itself.
 */
package com.ih.mallstore.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener
 */
class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final WheelScroller wheelScroller;

	ScrollGestureListener( WheelScroller wheel ) {
		wheelScroller = wheel;
	}

	@Override
	public boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY ) {
		return true;
	}

	@Override
	public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX, float velocityY ) {
		wheelScroller.lastScrollY = 0;
		// Velocity is negated and Y is unbounded; lastScrollY starts at 0 so the handler's first
		// delta is measured from the fling origin, and message 0 starts the stepping.
		wheelScroller.scroller.fling( 0, wheelScroller.lastScrollY, 0, (int)-velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE );
		wheelScroller.sendMessage( 0 );
		return true;
	}
};
