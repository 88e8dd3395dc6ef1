/*
 * Click handler that calls finish on the given SceneMain, whichever view was clicked.
 */
package com.ih.coffee.scene;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final SceneMain sceneMain;
	CloseClickListener(SceneMain sceneMain){
		this.sceneMain=sceneMain;
	}

@Override
	public void onClick(View view) {
		sceneMain.finish();
	}

}
