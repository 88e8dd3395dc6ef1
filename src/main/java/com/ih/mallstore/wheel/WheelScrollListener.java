/*
 * Relays WheelScroller callbacks to the WheelView; end notifies only if a start was recorded, then
 * zeroes the offset, and justify replays any offset over one pixel using the default duration.
 */
package com.ih.mallstore.wheel;

class WheelScrollListener implements WheelScroller.ScrollingListener {
	final WheelView wheel;
	WheelScrollListener( WheelView w ) {
		wheel = w;
	}

	public void onScrollStart() {
		wheel.isScrollingPerformed = true;
		wheel.notifyScrollingListenersAboutStart();
	}

	public void onScrollEnd() {
		if( wheel.isScrollingPerformed ) {
			wheel.notifyScrollingListenersAboutEnd();
			wheel.isScrollingPerformed = false;
		}
		wheel.scrollingOffset = 0;
		wheel.invalidate();
	}

	public void onJustify() {
		if( Math.abs( wheel.scrollingOffset ) > 1 ) {
			wheel.scroller.scrollWithDuration( wheel.scrollingOffset, 0 );
		}
	}

	public void onScrollBy( int delta ) {
		wheel.doScroll( delta );

		int h = wheel.getHeight();
		// With a height of 200, an offset of 250 is clamped to 200 and the scroller stops.
		if( wheel.scrollingOffset > h ) {
			wheel.scrollingOffset = h;
			wheel.scroller.stopScroll();
		} else if( wheel.scrollingOffset < -h ) {
			wheel.scrollingOffset = -h;
			wheel.scroller.stopScroll();
		}
	}
}
