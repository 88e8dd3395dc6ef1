/*
 * Handles the confirm button of the charge screen. It reads the typed amount, validates it and
 * converts it, then uses the activity's wallethandler to start either a bank recharge or an Alipay
 * payment, chosen by the pay_type extra that the opening screen set.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.R;
import com.ih.paywallet.util.CommonUtils;

/**
 * 点击确定或取消
 */
class BankChargeClickListener implements View.OnClickListener{
	final MyWallet_BankCharge activity;
	BankChargeClickListener(final MyWallet_BankCharge _activity){
		activity = _activity;
	}
	@Override
	public void onClick(final View v) {
		final int id = v.getId();
		if (id == R.id.to_charge_btn) {
			final String amounttxt = activity.chargenum.getText().toString();
			// When validateAmount returns false the method stops here and no request is sent.
			if (!CommonUtils.validateAmount(amounttxt, activity))
				return;
			final String amount = CommonUtils.toCents(amounttxt);
	
			// The selector listeners set pay_type. "bank" also uses their paychannel extra, while
			// "alipay_c" and "alipay_w" pick the "secured" and "wap" Alipay modes; any other value
			// does nothing.
			if ("bank".equals(activity.getIntent().getStringExtra("pay_type"))) {
				activity.wallethandler.startRecharge(amount, activity.getIntent().getStringExtra("paychannel"));
	
			}else if("alipay_c".equals(activity.getIntent().getStringExtra("pay_type"))){
				activity.wallethandler.startAlipayPay("secured", amount, "", "test", "test");
			}else if ("alipay_w".equals(activity.getIntent().getStringExtra("pay_type"))) {
				activity.wallethandler.startAlipayPay("wap", amount, "smallpay", "test", "test");
			}
		} else if (id == R.id.cardChargeItem) {  
		}
	}
}
