/*
 * Second quick-pay step: the user picks a signed card, requests a verification code, then confirms
 * with that code and the wallet password. The PayQuickBean from the "data" extra supplies cards
 * and order details. The listener classes read this activity's package-private fields and send
 * requests through mHandler, whose results arrive in httpCallback keyed by method name. A code
 * response stores payment_sn, which the Next listener requires before confirming, and a confirm
 * response opens the finish screen.
 */
package com.ih.paywallet.quickpay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ih.coffee.utils.VerifyCodeTimer;
import com.ih.paywallet.R;
import com.ih.paywallet.act.PayWallet_PayFinishAct;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.bean.PayQuickBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ResponseParser;

public class QuickPaySubmit extends WalletAppFrameAct {
	
	Spinner papersType;
	EditText checkCodeEdt;
	EditText password;
	Button nextBtn;
	Button checkCodeBtn;
	WalletApiClient mHandler;
	/**
	 * Starts empty rather than null so the Next listener can read "no code requested yet" as
	 * length zero.
	 */
	String payment_sn="";
	String transaction_id;
	PayQuickBean bean;
	private VerifyCodeTimer time;

	@Override
	public void httpCallback(String method, String httpResult) {
		if(method.equals(ApiEndpoints.BOSS_PAY_SUBMIT_ALT)){
			// Cancel any running countdown first so two timers never drive checkCodeBtn at once;
			// 1000 * 121 ms gives 121 seconds ticking every second.
			if (time != null) {
				time.cancel();
			}
			time = new VerifyCodeTimer(getApplicationContext(), 1000 * 121, 1000,
					checkCodeBtn);
			time.start();
			DialogUtil.showToast(this, "验证码已发出");
			payment_sn=ResponseParser.getJsonString(ResponseParser.getData(httpResult),"payment_sn");
		}else if (method.equals(ApiEndpoints.BOSS_PAY_CONFIRM)) {
			Intent intent=new Intent(QuickPaySubmit.this,PayWallet_PayFinishAct.class);
			intent.putExtra("orderAmount",bean.getAmount());
			intent.putExtra("orderId",bean.getOrder_code());
			intent.putExtra("payStatus",1);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quick_pay_submit);
		bean=(PayQuickBean) getIntent().getSerializableExtra("data");
		mHandler = new WalletApiClient(this, this);
		// Generated once per activity instance, so repeated confirm attempts send the same
		// transaction_id.
		transaction_id=CommonUtils.generateOrderNo();
		initView();
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so it no longer updates checkCodeBtn after the activity is gone.
		if (time != null) {
			time.cancel();
			time = null;
		}
		super.onDestroy();
	}

	private void initView() {
		_setHeaderTitle("快捷支付");
		// Card numbers are copied in signlist order, so a spinner position is also a signlist
		// index, which QuickPayCheckCodeListener relies on.
		String[] cards=new String[bean.getSignlist().size()];
		for(int i=0;i<bean.getSignlist().size();i++){
			cards[i]=bean.getSignlist().get(i).getCard_no();
		}
		papersType = (Spinner) findViewById(R.id.papers_type);
		ArrayAdapter adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cards);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		papersType.setAdapter(adapter);
		checkCodeEdt=(EditText)findViewById(R.id.check_code_edit);
		password=(EditText)findViewById(R.id.password_edit);
		nextBtn=(Button) findViewById(R.id.next_btn);
		nextBtn.setOnClickListener(new QuickPaySubmitNextListener(this));
		checkCodeBtn=(Button) findViewById(R.id.check_code_btn);
		checkCodeBtn.setOnClickListener(new QuickPayCheckCodeListener(this));
	}



}
