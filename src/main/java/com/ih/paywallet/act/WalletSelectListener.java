/*
 * Handles a pick from the wallet list on the Pay_ByOtherPhone screen. An index equal to
 * payWalletNameBeans.size() is ignored; otherwise the chosen wallet goes into bean and its name
 * into name.
 */
package com.ih.paywallet.act;

import android.content.DialogInterface;

import com.ih.paywallet.util.CommonUtils;

class WalletSelectListener implements DialogInterface.OnClickListener{

	final Pay_ByOtherPhone activity;

	WalletSelectListener(Pay_ByOtherPhone activity){
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which != activity.payWalletNameBeans.size()) {

			activity.bean = activity.payWalletNameBeans.get(which);
			activity.name = activity.bean.getName();
			// Status "1" requests the replacement payment to that wallet's usercode and phone,
			// while "0" and "2" show a message through setMess.
			if (activity.bean.getWallet_status().equals("1")) {
				activity.walletHandler.applyReplacePay(activity.infoBean.getProduce_code(), activity.infoBean.getCode(),CommonUtils.yuanToFen(activity.infoBean.getAmount() ),activity.bean.getUsercode(),
						activity.bean.getPhone());
			}else if(activity.bean.getWallet_status().equals("0")){
				activity.setMess(activity.bean.getPhone(), "没有开通手机银行");
			}else if(activity.bean.getWallet_status().equals("2")){
				activity.setMess(activity.bean.getPhone(), "手机银行不能用");
			}
		}
	}

}
