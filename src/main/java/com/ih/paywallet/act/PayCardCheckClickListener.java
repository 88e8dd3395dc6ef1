/*
 * Pays with the wallet when the stored is_open_paycard preference is anything other than "0".
 * Otherwise it shows a dialog asking the user to open the wallet first, and that dialog's confirm
 * button opens wallet registration.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.impl.util.PrefsUtil;
import com.ih.coffee.view.MessageDialog;

class PayCardCheckClickListener implements View.OnClickListener {

	final Pay_SelectionAct activity;

	PayCardCheckClickListener(Pay_SelectionAct activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!PrefsUtil.getString(activity, "is_open_paycard")
				.equals("0")) {
			activity.goodshandler.payBySmt(activity.infoBean.getCode(),
					activity.infoBean.getProduce_code(),
					activity.prePay);
		} else {
			activity.vdialog = new MessageDialog(activity,
					"提示", "尚未开通钱包支付，请先开通钱包功能", "确定", new OpenWalletClickListener(this));
			activity.vdialog.show();

		}
	}

}
