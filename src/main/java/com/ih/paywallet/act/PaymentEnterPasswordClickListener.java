/*
 * Handles the confirm and cancel buttons on the payment password screen. Confirm checks the
 * password length, then picks one of three payment calls from the credit flag and the intent
 * extras. Cancel either requests a discount query or returns home.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.R;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

class PaymentEnterPasswordClickListener implements View.OnClickListener {
	
	final Payment_EnterPassword password;

	PaymentEnterPasswordClickListener(
			Payment_EnterPassword payment_EnterPassword) {
	password=payment_EnterPassword;
	}

	@Override
	public void onClick(View v) {
		 int id = v.getId();
         if (id == R.id.confirm_payment) {
             String pwd = password.passwordEt.getText().toString();
             // Length is checked after trimming, so "123  " counts as 3 and is refused, but the
             // untrimmed text is what gets sent.
             if (pwd != null && pwd.trim().length() >= 6) {
                 // The choice goes in order: the credit flag first, then a payment_sn extra, then
                 // an m_usercode extra with the orderid. With a payment_sn, fromCard picks card or
                 // plain password pay. With none of these, confirm does nothing.
                 if (password.Credit)
                	 password.goodshandler.confirmPayPassword("PB_CREDIT", password.getIntent()
                             .getStringExtra("payment_sn"), pwd, null,password. transaction_id);
                 else if (password.getIntent().hasExtra("payment_sn")) {
                     String payment_sn = password.getIntent().getStringExtra(
                             "payment_sn");
                    
                     
                     
                     if(password.fromCard)
                     password.goodshandler.payWithPasswordType(payment_sn, pwd);
                     else
                     	password.goodshandler.payWithPassword(payment_sn, pwd);
                 } else if (password.getIntent().hasExtra("m_usercode"))
                	 password. goodshandler.payOrderWithPassword(password.getIntent().getStringExtra(
                               "orderid"), pwd,
                              password.getIntent().getStringExtra("m_usercode"));
             } else {
                 DialogUtil.showToast(password, "请输入6-12位密码");
             }
         } else if (id == R.id.cancel_payment) {
             // With the dining extra, cancel sends a discount query of type "2" for the order
             // instead of going home.
             if(password.getIntent().hasExtra("dining")){
             	password.goodshandler.queryDiscount("2", password.getIntent().getStringExtra("orderid"));
             }else
                 CommonUtils.startHomeActivity(password);
         }
		
	}

}
