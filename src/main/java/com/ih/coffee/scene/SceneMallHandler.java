/*
 * Mall-store callback that stores every reply through MallData.setDirData with SceneMain_old as
 * context, ignoring the key; error and message prompts are dropped.
 */
package com.ih.coffee.scene;

import android.app.Activity;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;

class SceneMallHandler extends MallStoreHttpCallback{
	final SceneMain_old sceneMainOld;
	SceneMallHandler(SceneMain_old sceneMainOld,Activity act){
		super(act);
		this.sceneMainOld=sceneMainOld;
	}
	@Override
	public void showError(String title, String msg) {
		
	}

	@Override
	public void handleResult(String key, String data) {
		MallData.setDirData(sceneMainOld, data);
	}

	@Override
	public void showMessage(String title, String msg) {
		
	}
}
