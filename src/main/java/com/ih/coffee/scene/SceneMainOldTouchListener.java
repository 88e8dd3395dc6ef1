/*
 * Touch listener for SceneMain_old that returns false for every event, so the view's own touch
 * handling still runs.
 */
package com.ih.coffee.scene;

import android.view.MotionEvent;
import android.view.View;

class SceneMainOldTouchListener implements View.OnTouchListener {
	final SceneMain_old sceneMainOld;
	SceneMainOldTouchListener(SceneMain_old sceneMainOld) {
		this.sceneMainOld=sceneMainOld;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch(event.getAction()) {
		default:
			return false;
		}
	}

}
