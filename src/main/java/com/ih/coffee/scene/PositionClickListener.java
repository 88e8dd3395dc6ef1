/*
 * Click handler bound to one fixed position of the old scene title pager; a click asks the
 * adapter's SceneMain_old to enter that position.
 */
package com.ih.coffee.scene;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
	final SceneMain_old.SceneTitlePagerAdapter adapter;
	final int position;
	PositionClickListener(SceneMain_old.SceneTitlePagerAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}

@Override
	public void onClick(View view) {
		adapter.sceneMainOld.enter(position);
	}

}
