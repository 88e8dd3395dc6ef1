/*
 * Handles the confirm button of the payment dialog opened by PayClickListener. It places an order
 * for the selected product and the phone number through the main screen's request handler, or
 * toasts a prompt to choose an amount, and closes the dialog in both cases.
 */
package com.ih.paywallet.phone;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class ConfirmDialogClickListener implements View.OnClickListener {

	private final PayClickListener payClickListener;

	private final String phoneNum;

	ConfirmDialogClickListener(PayClickListener payClickListener, String phoneNum) {
		this.payClickListener = payClickListener;
		this.phoneNum = phoneNum;
	}

	@Override
	public void onClick(View v) {
		// The selection is read again here because it lives on the main screen and can be reset to
		// null after the dialog opened.
		if (payClickListener.mainAct.mProductListBean != null) {
			payClickListener.mainAct.mEbpServiceReqHandler.createOrder(payClickListener.mainAct.mProductListBean.getProdId(),
					payClickListener.mainAct.mProductListBean.getProdContent(), payClickListener.mainAct.mProductListBean.getProdPrice(),
					phoneNum);
		} else {
			DialogUtil.showToast(payClickListener.mainAct, "请选择充值金额");
		}
		DialogUtil.dismissDialog();
	}

}
