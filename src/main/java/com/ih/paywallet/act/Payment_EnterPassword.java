/*
 * Shows the amount to pay and a password field for a payment, and titles the screen by payment
 * source. The amount and the source flags come from the launching intent. Button clicks go to a
 * PaymentEnterPasswordClickListener, and network replies go to a PaymentPasswordHttpCallback; both
 * are built with this activity when it is constructed.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.CommonUtils;

//支付的时候，输入密码
public class Payment_EnterPassword extends WalletAppFrameAct {



	TextView totalPrice;		//总价格

	Button cancelPayment;
	Button confirmPayment;
	EditText passwordEt;

	String money="";
	boolean fromCard=false;

	boolean Credit=false;
	String transaction_id="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_enter_password);
		// A new order number is generated on every onCreate, before any extras are read.
		transaction_id=CommonUtils.generateOrderNo();
		money=getIntent().getStringExtra("money");
		if(getIntent().hasExtra("fromCard"))
		{
			fromCard=getIntent().getBooleanExtra("fromCard", false);
		}
		if(getIntent().hasExtra("Credit"))
		{
			// Only the presence of the extra is checked, not its value, so an extra set to false
			// still selects credit mode.
			this.Credit=true;
		}
		// initView has to run first because it assigns totalPrice, which initData then writes the
		// amount into.
		initView();
		initData();
		app_home.setVisibility(View.GONE);
		app_back.setVisibility(View.GONE);
	}

	private void initData() {
		totalPrice.setText(money);
	}

	private void initView() {

		// Credit takes priority over fromCard when both are set; with neither set, the wallet
		// title is used.
		if(Credit)
		{
			_setHeaderTitle("信用卡支付");
		}else{
			if(fromCard)
			{
				_setHeaderTitle("会员卡支付");
			}else{
				_setHeaderTitle("钱包支付");

			}
		}

		totalPrice=(TextView) findViewById(R.id.total_price);

		confirmPayment=(Button) findViewById(R.id.confirm_payment);
		cancelPayment=(Button) findViewById(R.id.cancel_payment);
		passwordEt=(EditText) findViewById(R.id.password_et);
		confirmPayment.setOnClickListener(listener);
		cancelPayment.setOnClickListener(listener);


	}

	View.OnClickListener listener=new PaymentEnterPasswordClickListener(this);

	WalletApiClient goodshandler=new WalletApiClient(this, new PaymentPasswordHttpCallback(this));
	@Override
	public void httpCallback(String name, String content) {

	}


}
