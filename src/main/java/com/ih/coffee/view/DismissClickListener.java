package com.ih.coffee.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final ConfirmDialog dialog;
	
	DismissClickListener(ConfirmDialog dlg) {
		this.dialog = dlg;
	}

	@Override
	public void onClick(View v) {
		// The callback gets true before the dialog is dismissed.
		dialog.callback.onResult(true);
		dialog.dismiss();
	}
}
