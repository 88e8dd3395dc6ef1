/*
 * Confirm action for the order-status dialog. It dismisses the shared dialog through DialogUtil,
 * then finishes the payment selection activity.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

class PayDialogConfirmListener implements View.OnClickListener {

	final PaySelectionHttpCallback outer;

	PayDialogConfirmListener(PaySelectionHttpCallback outer) {
		this.outer = outer;
	}

	public void onClick(View v) {
		DialogUtil.dismissDialog();
		CommonUtils.finishActivity(outer.activity);
	}

}
