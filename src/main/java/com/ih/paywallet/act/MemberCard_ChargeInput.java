/*
 * Collects a charge amount: onCreate reads the pay channel, an optional prePay value and an
 * OrderInfoBean from the intent and wires confirm and cancel to one ChargeInputClickListener. When
 * either recharge method replies, the amount and order_code from its data go back to the caller as
 * result 136 and the screen closes.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.ih.paywallet.R;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ResponseParser;

/**
 * 会员卡充值金额输入：生成充值订单后把金额和订单号交回充值方式页面（结果码136），由其按所选渠道支付
 */
public class MemberCard_ChargeInput extends WalletAppFrameAct {
	EditText chargenum;
	WalletApiClient mHandler;
	OrderInfoBean infoBean;
	String payChannel;
	/**
	 * Null unless the intent carries a prePay extra.
	 */
	String prePay = null;
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_card_charge_input);
		_setHeaderTitle("充值");
		mHandler = new WalletApiClient(this, this);
		Intent i = getIntent();
		payChannel = i.getStringExtra("payChannel");
		if (i.hasExtra("prePay")) {
			prePay = i.getStringExtra("prePay");
		}
		infoBean = (OrderInfoBean) i.getSerializableExtra("社区参数bean");
		// Falls back to an empty bean, so infoBean is never null after onCreate.
		if (infoBean == null) {
			infoBean = new OrderInfoBean();
		}
		chargenum = (EditText) findViewById(R.id.chargenum);
		ChargeInputClickListener listener = new ChargeInputClickListener(this);
		findViewById(R.id.chargeConfirmButton).setOnClickListener(listener);
		findViewById(R.id.chargeCancelButton).setOnClickListener(listener);
	}

	static String GetHostIp() {
		return MemberCard_ChargeSelector.GetHostIp();
	}

	@Override
	public void httpCallback(String method, String result) {
		// Replies to any other method are ignored.
		if (method.equals("xd.for_user.payment.recharge") || method.equals("xd.for_user.payment.rechargeNM")) {
			String json = ResponseParser.getData(result);
			Intent data = new Intent();
			data.putExtra("amount", ResponseParser.getJsonString(json, "amount"));
			data.putExtra("code", ResponseParser.getJsonString(json, "order_code"));
			setResult(136, data);
			finish();
		}
	}
}
