/*
 * Touch listener for SceneMain that returns false for every event, leaving it to the view's own
 * handling.
 */
package com.ih.coffee.scene;

import android.view.MotionEvent;
import android.view.View;

class SceneTouchListener implements View.OnTouchListener {
	final SceneMain sceneMain;
	SceneTouchListener(SceneMain sceneMain){
		this.sceneMain=sceneMain;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch(event.getAction()) {
		default:
			return false;
		}
	}

}
