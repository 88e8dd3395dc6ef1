/*
 * Collects an amount and a password for a wallet transfer to the name and phone passed in the
 * intent, and completes the two-step submit/confirm flow. initView wires the amount field to an
 * AmountTextWatcher and may lock the field to a preset amount. onResume then shows the secure
 * keypad only while the amount can still be edited. httpCallback turns a submit reply into a
 * confirm call, and a confirm reply into the finish screen.
 */
package com.ih.paywallet.act;

import com.ih.paywallet.R;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.AmountTextWatcher;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.ResponseParser;
import com.ih.paywallet.util.SecureKeypad;

/**
 * 
 * 向其他用户转账输入
 */

public class Pay_Transfer_Input extends WalletAppFrameAct implements
		SecureKeypad.ActionListener {

	// ! 钱包余额
	private TextView balance;

	com.ih.paywallet.handler.WalletApiClient mHandler;

	/**
	 * 人民币转换中文钱
	 */
	private TextView chineseCash;
	com.ih.coffee.view.MessageDialog dialog;

	// transfer info
	String name, phone;

	String money, psw;
	EditText zMoney;
	EditText zCommentEt;
	private ImageView zCommentIcon;
	EditText zpsw;

	/**
	 * Empty unless the intent carries an amount; in that case both are taken from the product_code
	 * and order_code extras and sent with the confirm call.
	 */
	String product_code = "", order_code = "";
	/**
	 * Cleared once a preset amount locks the field; onResume reads it to decide whether to skip
	 * the keypad.
	 */
	private boolean changeMoney = true;

	@Override
	public void httpCallback(String apiName, String json) {
		if (ApiEndpoints.BOSS_SMTTRANSFER_SUBMIT.equals(apiName)) {
			String data = ResponseParser.getData(json);
			String payment_sn = ResponseParser.getJsonString(data,
					"payment_sn");

			// The payment_sn from the submit reply ties the confirm call to that submission.
			mHandler.confirmTransferPayment(payment_sn, psw, product_code, order_code);
		} else if (ApiEndpoints.BOSS_SMTTRANSFER_CONFIRM.equals(apiName)) {
			Intent intent = new Intent(Pay_Transfer_Input.this,
					Pay_ByOtherPhone_Finish.class);
			intent.putExtra("Name", "您已成功向"
					+ CommonUtils.maskLastChar(name) + "("
					+ CommonUtils.maskMiddle(phone) + ")转账 ￥" + money);
			intent.putExtra("title", "钱包转账");
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transferInput);

		name = this.getIntent().getStringExtra("name");
		phone = this.getIntent().getStringExtra("phone");

		initView();
		mHandler = new WalletApiClient(this, this);

		_setHeaderTitle("钱包转账");
	}

	private Button commitBtn;

	private void initView() {

		balance = (TextView) findViewById(R.id.walletBalance);

		balance.setText(this.getIntent().getStringExtra("balance"));

		chineseCash = (TextView) findViewById(R.id.chineseCash);

		// 添加备注信息
		zCommentEt = (EditText) findViewById(R.id.transferComment);

		zpsw = (EditText) findViewById(R.id.transferPassword);
		zMoney = (EditText) findViewById(R.id.transferMoney);
		// AmountTextWatcher receives the limit string 50000 together with the amount field and the
		// chineseCash view.
		zMoney.addTextChangedListener(new AmountTextWatcher("50000", this.zMoney,
				chineseCash));
		zMoney.setHint("转账金额");

		// An amount extra fixes the transfer: its value is shown, the field is disabled, the order
		// codes are read and changeMoney is cleared.
		if (this.getIntent().hasExtra("amount")) {
			this.product_code = this.getIntent().getStringExtra("product_code");
			this.order_code = this.getIntent().getStringExtra("order_code");
			this.zMoney.setText(this.getIntent().getStringExtra("amount"));
			zMoney.setEnabled(false);
			changeMoney = false;
		}

		balance.setText(this.getIntent().getStringExtra("balance"));

		commitBtn = (Button) findViewById(R.id.transferCommit);
		commitBtn.setOnClickListener(new PayTransferInputClickListener(this));

	}

	@Override
	public void btnAction() {
		// the keypad action button needs no extra handling here
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both conditions must hold: with a preset amount the field is disabled, so no keypad is
		// attached to it.
		if (SecureKeypad.enabled && changeMoney) {
			SecureKeypad.showKeyboard(this, zMoney, R.id.transferKeyboard,
					true, commitBtn, true);

			SecureKeypad.setActionListener(this);

		}
	}

}
