/*
 * Confirms a bank-card payment. The card number comes from the intent and is shown spaced out, and
 * the OTP field appears only when `verify_flag` is "1". A 61-second countdown on the code button
 * starts when the screen is created and restarts after each successful OTP resend. A successful
 * pay call opens the finish screen with the intent's amount and order id, and a payStatus of 1.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.utils.VerifyCodeTimer;
import com.ih.impl.util.LogUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.SecureKeyboard;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class BankPay extends WalletAppFrameAct {

	private RelativeLayout codeLayout;
	private EditText right2;
	private Button commitBtn;
	private Button obtCodeBtn;
	EditText goodPsw;
	EditText goodCode;
	String cardid = "";
	String payment_sn = "";
	WalletApiClient mHandler;
	Button qrcode;
	
	Button codebtn;

	private TextView right1;

	private String verify_flag = "";
	private VerifyCodeTimer time;
	
	/**
	 * Runs the base handling first, then acts only on the pay and resend-OTP endpoints; other
	 * actions do nothing more here.
	 */
	@Override
	public void httpCallback(String action, String result) {
		super.httpCallback(action, result);
		if (action.equals(ApiEndpoints.BOSS_MSPAY_PAY)) { 
			Intent intent = new Intent(this, PayWallet_PayFinishAct.class);
			intent.putExtra("orderAmount", getIntent().getStringExtra("money"));
			intent.putExtra("orderId", getIntent().getStringExtra("orderid"));
			intent.putExtra("payStatus", 1);
			startActivity(intent);
		}else if(action.equals(ApiEndpoints.BOSS_RESEND_OTP)){
			// The old timer is cancelled before a new one is built, so two countdowns never drive
			// the button at once. 61 × 1000 = 61000 ms, ticking every 1000 ms.
			time.cancel();
			time = new VerifyCodeTimer(getApplicationContext(), 61 * 1000L, 1000L,
					obtCodeBtn);
			time.start();
		}
	}
	String method = "";
	// 银行卡验证码
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bankcard_pay);
		mHandler = new WalletApiClient(this, this);
		initView();
		time = new VerifyCodeTimer(getApplicationContext(), 61 * 1000L, 1000L,
				obtCodeBtn);
		time.start();
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown before teardown so it no longer updates the button.
		time.cancel();
		super.onDestroy();
	}

	private void initView() {
		Intent intent = getIntent();
		cardid = intent.getStringExtra("cardid");
		payment_sn = intent.getStringExtra("payment_sn");
		this.verify_flag = intent.getStringExtra("verify_flag");
		method = intent.getStringExtra("method");
		right2 = (EditText) findViewById(R.id.right2_input);
		right2.setText(CommonUtils.formatWithSpaces(cardid));
		goodPsw = (EditText) findViewById(R.id.psw_messge);
		goodPsw.setVisibility(View.GONE);
		goodCode = (EditText) findViewById(R.id.psw_otp_code);
		codeLayout = (RelativeLayout) findViewById(R.id.ze_code_msg);
		// `verify_flag` must be present in the intent here, since `equals` is called on it.
		if(verify_flag.equals("1")){
			codeLayout.setVisibility(View.VISIBLE);
		}else{
			codeLayout.setVisibility(View.GONE);
		}
		commitBtn = (Button) findViewById(R.id.ze_commit_button);
		obtCodeBtn = (Button) findViewById(R.id.obt_code_button);
		obtCodeBtn.setOnClickListener(new BankPayClickListener(this));
		commitBtn.setOnClickListener(new BankPayConfirmListener(this));
		// The password field is hidden above, yet it is still bound to the secure keyboard and
		// masked, with the commit button passed along.
		SecureKeyboard.show(this, goodPsw, R.id.keyboardview, false, commitBtn);
		goodPsw.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
	}

	/**
	 * Builds an 18-character id: a 17-digit timestamp down to milliseconds followed by one random
	 * digit from 0 to 9, so two calls in the same millisecond match one time in ten.
	 */
	public static String getTransactionId() {

		String transactionId = "";
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		Date date = new Date(System.currentTimeMillis());
		transactionId = df.format(date);
		Random p = new Random();
		String s = "" + p.nextInt(10);

		transactionId += s;
		LogUtil.log("TestDemo", "p--->" + s + "--->str---->" + transactionId);
		return transactionId;
	}

}
