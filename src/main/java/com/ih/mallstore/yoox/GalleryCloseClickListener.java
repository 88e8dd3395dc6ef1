/*
 * Finishes the owning image gallery activity whenever the attached view is clicked.
 */
package com.ih.mallstore.yoox;

import android.view.View;

class GalleryCloseClickListener implements View.OnClickListener {

	GalleryCloseClickListener(ImageGalleryAct act){
		owner = act;
	}
	
	final ImageGalleryAct owner;

	@Override
	public void onClick(View view) {
		owner.finish();
	}

}
