/*
 * Handles the pay button on the main screen. It checks the number and the selected amount, then
 * opens a confirm dialog saying the order must be paid within ten minutes.
 */
package com.ih.paywallet.phone;

import android.view.View;

import com.ih.paywallet.util.StringUtil;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

class PayClickListener implements View.OnClickListener {

	final PayPhone_MainAct mainAct;

	PayClickListener(PayPhone_MainAct mainAct) {
		this.mainAct = mainAct;
	}

	@Override
	public void onClick(View v) {
		final String phoneNum = mainAct.mPhoneNumTv.getText().toString().replace(" ", "");
		// Rejects an invalid number, a missing selection, or a selected product with empty
		// content.
		if (!CommonUtils.isMobileNumber(phoneNum) || mainAct.mProductListBean == null// NOPMD
				|| !StringUtil.isNotEmpty(mainAct.mProductListBean.getProdContent())) {
			DialogUtil.showToast(mainAct, "手机号码或充值金额选择不正确");
		} else {
			DialogUtil.showConfirmDialog(mainAct, "提示", "请在10分钟内支付，否则该订单将失效", new ConfirmDialogClickListener(this, phoneNum));
		}
	}

}
