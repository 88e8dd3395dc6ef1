/*
 * Stops MallFirstPage's timer while a finger is down and restarts it when the touch ends, with
 * PageTimerTask first running after 10 seconds and then every 10 seconds.
 */
package com.ih.mallstore.act;

import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

class MallFirstPageTouchListener implements View.OnTouchListener {

	final MallFirstPage page;

	MallFirstPageTouchListener(MallFirstPage pg) {
		page = pg;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (page.timer != null) {
				page.timer.cancel();
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			// A new Timer is needed because a cancelled one cannot be rescheduled; with one or no
			// items it stays stopped.
			if (page.datalist != null && page.datalist.size() > 1) {
				page.timer = new Timer();
				page.timer.scheduleAtFixedRate(page.new PageTimerTask(), 10000,
						10000);
			}
		}
		// Returning false leaves the event to the view itself.
		return false;
	}
}
