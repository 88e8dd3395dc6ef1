/*
 * Shows a recharge confirmation for the order passed in the "bean" extra, together with a "time"
 * string extra, and hands the confirm tap to ConfirmPayClickListener with this activity.
 */
package com.ih.paywallet.phone;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.util.CommonUtils;

public class PayPhone_ConfirmAct extends WalletAppFrameAct{

	PayPhone_OrderDetail mBean ;
	private TextView phoneNumTv;
	private TextView contentTv;
	private TextView priceTv;
	private TextView timeTv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payphone_confirm);
		_setHeaderTitle("充值确认");
		// Without a "bean" extra this is null and the setText calls below throw
		// NullPointerException.
		mBean = (PayPhone_OrderDetail) getIntent().getSerializableExtra("bean");
		
		phoneNumTv = (TextView) findViewById(R.id.phone_num);
		contentTv = (TextView) findViewById(R.id.content);
		priceTv = (TextView) findViewById(R.id.price);
		timeTv = (TextView) findViewById(R.id.time);
		phoneNumTv.setText(mBean.getBuyerPhone());
		// The content field shows the order price, and the price field shows the actual amount
		// paid.
		contentTv.setText(CommonUtils.formatAmount(mBean.getPrice()));
		priceTv.setText(CommonUtils.formatAmount(mBean.getActualPay()));
		timeTv.setText(this.getIntent().getStringExtra("time"));
		
		Button confirmBtn = (Button) findViewById(R.id.confirm_btn);
		confirmBtn.setOnClickListener(new ConfirmPayClickListener(this));
	}
}
