/*
 * Opens the charge screen in "bank" mode for one payment channel fixed at construction. The
 * channel travels as the paychannel extra and is later passed to startRecharge.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

/**
 *  银行卡充值界面
 */
class ChargeSelectorBankListener implements View.OnClickListener{
	final MyWallet_ChargeSelector selector;
	final String paychannel;
	ChargeSelectorBankListener(final MyWallet_ChargeSelector _selector, final String _paychannel){
		selector = _selector;
		paychannel = _paychannel;
	}

	@Override
	public void onClick(final View v) {
		final Intent mIntent = new Intent(selector, MyWallet_BankCharge.class); //选择银行进行充值
		mIntent.putExtra("pay_type", "bank");
		mIntent.putExtra("paychannel", paychannel);				
		selector.startActivityForResult(mIntent, 8);
	}
}
