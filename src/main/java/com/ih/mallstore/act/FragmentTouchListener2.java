/*
 * Stops the fragment's timer while a finger is down and restarts it when the touch ends, with
 * PageTimerTask first running after 10 seconds and then every 10 seconds.
 */
package com.ih.mallstore.act;

import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

class FragmentTouchListener2 implements View.OnTouchListener {

	final MallFirstPageFragment fragment;

	FragmentTouchListener2(MallFirstPageFragment frag) {
		fragment = frag;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (fragment.timer != null) {
				fragment.timer.cancel();
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			// A new Timer is made because a cancelled one cannot be rescheduled; with one or no
			// items it stays stopped.
			if (fragment.items != null && fragment.items.size() > 1) {
				fragment.timer = new Timer();
				fragment.timer.scheduleAtFixedRate(fragment.new PageTimerTask(), 10000,
						10000);
			}
		}
		// Returning false leaves the event to the view's own handling.
		return false;
	}
}
