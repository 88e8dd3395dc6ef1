/*
 * Closes the dialog held in DialogUtil.dialog, which must already be set.
 */
package com.ih.paywallet.util;

import android.view.View;
import android.view.View.OnClickListener;

class CloseDialogListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		DialogUtil.dialog.dismiss();
	}
}
