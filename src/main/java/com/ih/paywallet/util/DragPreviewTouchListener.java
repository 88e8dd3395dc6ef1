/*
 * Tracks one finger press and removes the preview window when the finger lifts or drags away from
 * where it went down.
 */
package com.ih.paywallet.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import com.ih.impl.util.LogUtil;

final class DragPreviewTouchListener implements OnTouchListener {

	final Activity activity;

	private View preview;
	private WindowManager windowManager;
	private float downX;
	private float downY;
	private boolean pressed;
	private int touchSlop;

	DragPreviewTouchListener(Activity activity) {
		this.activity = activity;
		// The slop is 10dp in pixels; at density 1 that is 10px, so a move to (6,8) from (0,0)
		// measures exactly 10 and keeps the preview, while (9,9) measures about 12.7 and removes
		// it.
		this.touchSlop = SecureKeyboard.dpToPx(this.activity, 10.0f);
		this.windowManager = (WindowManager) this.activity
				.getSystemService(Context.WINDOW_SERVICE);
		this.pressed = false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		LogUtil.log("DemoTest", "action= " + event.getAction());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			downX = event.getX();
			downY = event.getY();

			break;
		case MotionEvent.ACTION_UP:
			// pressed guards removeView so the preview is removed from the window manager at most
			// once per press.
			if (preview != null && pressed) {
				pressed = false;
				windowManager.removeView(preview);
			}

			break;
		case MotionEvent.ACTION_MOVE:
			double distance = Math.sqrt(Math.pow(downX - event.getX(), 2)
					+ Math.pow(downY - event.getY(), 2));
			if (distance > touchSlop) {
				if (pressed && preview != null) {
					pressed = false;
					windowManager.removeView(preview);
				}
			}
			break;
		}
		return false;
	}


}
