/*
 * Closes the dialog stored in DialogUtil.dialog; showConfirmDialog(Context) attaches it to the
 * cancel button.
 */
package com.ih.paywallet.util;

import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		DialogUtil.dialog.dismiss();
	}

}
