/*
 * Receives mall-store HTTP responses for the scene screen and stores the raw result through
 * MallData.setDirData, with the scene as context.
 */
package com.ih.coffee.scene;

import android.app.Activity;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;

class MallDataCallback extends MallStoreHttpCallback {
	final SceneMain scene;
	MallDataCallback(SceneMain f, Activity a) {
		super(a);
		scene = f;
	}
	/**
	 * Messages and errors are dropped silently because both overrides are empty.
	 */
	@Override
	public void showMessage(String message, String url) {
	}
	@Override
	public void showError(String message, String info) {
	}
	@Override
	public void handleResult(String message, String result) {
		MallData.setDirData(scene, result);
	}
}
