/*
 * Voucher payment screen. It offers a scan button and a manual-entry button. A result code of 1
 * from a launched screen applies the returned id as a promotion to the order id taken from this
 * screen's intent. Any HTTP reply sets result 1 and shows a success confirmation.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.DialogUtil;

public class Center_VoucherPayAct extends WalletAppFrameAct {
 
	EditText mCodeEt;
	WalletApiClient mTicketHandler;
	
	public Center_VoucherPayAct() {
		// The API client is built in the constructor, before `onCreate`, with this activity as
		// both its context and its callback.
		mTicketHandler = new WalletApiClient(this, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_center_voucherpay);

		mCodeEt = (EditText) findViewById(R.id.voucher_et);
		findViewById(R.id.scan_button).setOnClickListener(new VoucherPayClickListener2(this));
		findViewById(R.id.input_button).setOnClickListener(new VoucherPayClickListener(this));
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 is handled; the intent then must carry an "id" extra, and this
		// screen's own intent an "order_id".
		switch(resultCode){
			case 1: {
				mTicketHandler.applyPromotion(getIntent().getExtras().getString("order_id"),
						data.getStringExtra("id"));
			}
			break;
		}
	}
	
	@Override
	public void httpCallback(String action, String result) {
		super.httpCallback(action, result);

		setResult(1);
		
		DialogUtil.showConfirmDialog(this, "提示", "易通支付成功！", new VoucherPayConfirmListener(this));
	}
}
