/*
 * Handles a pick from the wallet list; an index equal to payWalletNameBeans.size() is ignored.
 * Status "1" submits a private bill with the form's amount, comment and image urls plus the chosen
 * wallet's phone, name and usercode, and status "0" or "2" shows a message titled with that phone.
 */
package com.ih.paywallet.act;

import android.content.DialogInterface;

import com.ih.paywallet.bean.PayWalletNameBean;
import com.ih.paywallet.util.CommonUtils;
import com.ih.coffee.view.MessageDialog;

class HelpWalletClickListener implements DialogInterface.OnClickListener {
	
	final Pay_HelpForMoney activity;
	
	HelpWalletClickListener(Pay_HelpForMoney activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which != activity.payWalletNameBeans.size()) {
			PayWalletNameBean bean = activity.payWalletNameBeans.get(which);
			if (bean.getWallet_status().equals("1")) {
				activity.mHandler.submitPrivateBill(CommonUtils.yuanToFen(activity.cashEdt.getText().toString()), activity.commentEdt.getText().toString(), bean.getPhone(), activity.urls, bean.getName(),
						bean.getUsercode());
			}else if(bean.getWallet_status().equals("0")){
				new MessageDialog(activity, bean.getPhone(), "没有开通手机银行").show();
			}else if(bean.getWallet_status().equals("2")){
				new MessageDialog(activity, bean.getPhone(), "手机银行不能用").show();
			}
		}
	}
}
