/*
 * Handles finished payment requests from the password screen by api name. Pay calls open the
 * pay-finish screen, the discount api returns home, and other apis are ignored. The result text is
 * never read.
 */
package com.ih.paywallet.act;

import android.content.Intent;

import com.ih.impl.callback.HttpCallback;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;

class PaymentPasswordHttpCallback implements HttpCallback {
	
	final  Payment_EnterPassword password;

	PaymentPasswordHttpCallback(Payment_EnterPassword payment_EnterPassword) {
		password=payment_EnterPassword;
	}
	
	@Override
	public void httpCallback(String api, String result) {
			// Three balance-pay apis lead here; each passes the amount stored on the activity, the
			// intent's orderid and status 1.
			if (api.equals(ApiEndpoints.BOSS_SMTPAY_BALANCE_PAY) || api.equals(ApiEndpoints.BOSS_MCARD_BALANCE_PAY)||api.equals(ApiEndpoints.XD_PAYMENT_PAYMENT)) {
                //支付成功，转向支付完成
            	Intent intent= new Intent(password, PayWallet_PayFinishAct.class);
				intent.putExtra("orderAmount", password.money);
				intent.putExtra("orderId", password.getIntent().getStringExtra("orderid"));
				intent.putExtra("payStatus", 1);
				password.startActivity(intent);
            
            } else if( api.equals(ApiEndpoints.BOSS_PAY_CONFIRM)){
            	    // Pay confirmation opens the same finish screen with the same extras as the
            	    // balance-pay branch.
            	    Intent intent= new Intent(password, PayWallet_PayFinishAct.class);
				intent.putExtra("orderAmount", password.money);
				intent.putExtra("orderId", password.getIntent().getStringExtra("orderid"));
				intent.putExtra("payStatus", 1);
				password.startActivity(intent);
            
            } else if (api.equals("xd.for_user.order.discount")) {
            	 
                // This api, matched by its literal name, ends on the home screen.
                CommonUtils.startHomeActivity(password);
            }
		
	}

}
