/*
 * After each flip, shows the FlipView's zero-based current page as a one-based counter in
 * SceneMain, so page 0 reads "1".
 */
package com.ih.coffee.scene;

import se.emilsjolander.flipview.FlipView;

class PageFlipListener implements FlipView.OnFlipListener {
	final SceneMain sceneMain;
	PageFlipListener(SceneMain sceneMain){
		this.sceneMain=sceneMain;
	} 
	
@Override
	public void onFlippedToPage(FlipView view, int position, long id) {
		sceneMain.currentPage.setText(""+(sceneMain.mFlipView.getCurrentPage() + 1));
	}


}
