/*
 * Dispatches the payment-method rows of the repayment screen by view id, in the same way as the
 * charge selector's listener. Each row opens the charge screen or the card charge screen with
 * request code 8, the retry row fetches the channel list again, and unknown ids do nothing.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

import com.ih.paywallet.R;

//选择充值方式
class CreditPayBackSelectListener implements View.OnClickListener{
	final MyWallet_CreditPayBack activity;
	
	CreditPayBackSelectListener(final MyWallet_CreditPayBack _activity){
		activity = _activity;
	}
	
	@Override
	public void onClick(final View v) {
		final int id = v.getId();
		if (id == R.id.bankChargeItem) {
			final Intent mIntent = new Intent(activity, MyWallet_BankCharge.class); //选择银行进行充值
			// Only pay_type is set here, so on this route the charge screen gets a null
			// paychannel.
			mIntent.putExtra("pay_type", "bank");
			
			activity.startActivityForResult(mIntent, 8);
			
		} else if (id == R.id.cardChargeItem) {
			final Intent mIntent = new Intent(activity, MyWallet_ChargeAct.class); //押金转账
			activity.startActivityForResult(mIntent, 8);
		}else if (id == R.id.channelRetry) {
			
			// Like the retry row on the charge selector, this reruns querySignList instead of
			// opening a screen.
			activity.mHandler.querySignList();	//重新获取支付渠道
					
		}else if (id == R.id.alipaySecuredItem) {
			
			final Intent mIntent = new Intent(activity, MyWallet_BankCharge.class);
			mIntent.putExtra("pay_type", "alipay_c");					
			activity.startActivityForResult(mIntent, 8);
			
		}else if (id == R.id.alipayWapItem) {
			final Intent mIntent = new Intent(activity, MyWallet_BankCharge.class);
			mIntent.putExtra("pay_type", "alipay_w");
			activity.startActivityForResult(mIntent, 8);
		}
		
	}
}
