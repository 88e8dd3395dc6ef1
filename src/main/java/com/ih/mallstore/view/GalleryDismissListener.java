/*
 * Closes the ImageGalleryDialog passed in whenever the view carrying this listener is clicked.
 */
package com.ih.mallstore.view;

import android.view.View;

class GalleryDismissListener implements View.OnClickListener {
	final ImageGalleryDialog dialog;

	GalleryDismissListener(ImageGalleryDialog imageGalleryDialog) {
		dialog = imageGalleryDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
