/*
 * Closes the GoodSpecDialog passed in whenever the view it is attached to is clicked.
 */
package com.ih.mallstore.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final GoodSpecDialog dialog;

	DismissClickListener(GoodSpecDialog goodSpecDialog) {
		dialog = goodSpecDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
