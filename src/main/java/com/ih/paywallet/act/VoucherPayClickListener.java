/*
 * Applies a code typed on the voucher pay screen to the order in the intent's order_id extra; an
 * empty field shows an alert asking for the number.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class VoucherPayClickListener implements View.OnClickListener {
	final Center_VoucherPayAct act;
	

	 VoucherPayClickListener(Center_VoucherPayAct act) {
		this.act = act;
	}



	@Override
	public void onClick(View view) {
		// Only emptiness is checked; any non-empty code is sent exactly as typed.
		if(act.mCodeEt.getText().length()>0){
        	act.mTicketHandler.applyPromotion(act.getIntent().getExtras().getString("order_id"),act.mCodeEt.getText().toString());
        }else{
        	DialogUtil.showAlertDialog(act, "提示", "请输入易通支付号码");
        }
		
	}

}
