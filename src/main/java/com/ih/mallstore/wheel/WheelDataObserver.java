/*
 * Forwards adapter data events to the wheel: a change invalidates with false, an invalidation with
 * true.
 */
package com.ih.mallstore.wheel;

import android.database.DataSetObserver;

class WheelDataObserver extends DataSetObserver {
	final WheelView wheel;
	WheelDataObserver( WheelView view ) {
		wheel = view;
	}

	public void onChanged() {
		wheel.invalidateWheel( false );
	}

	public void onInvalidated() {
		wheel.invalidateWheel( true );
	}
}
