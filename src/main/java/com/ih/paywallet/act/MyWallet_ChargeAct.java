/*
 * Recharge screen for a card or code. The QR button, the code button and the header back button
 * share ChargeActClickListener. A result code 1 from another screen stores its id extra in
 * qrcodetxt and swaps the code panel for the password panel. The activity is its own HTTP callback
 * through mHandler. A response to either recharge request id shows the credited amount, and when
 * launched with fromCardCharge it also queries the user level for m_usercode.
 */
package com.ih.paywallet.act;

import com.ih.paywallet.util.ResponseParser;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

public class MyWallet_ChargeAct extends WalletAppFrameAct {

	private Button codebtn, qrcode;
	LinearLayout codeLayout, pswLayout;
	EditText goodCode;

	String password = "";

	String qrcodetxt = "";
	private Dialog dialog;
	boolean fromCardCharge = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_charge);
		initView();
		// Only the presence of the extra matters; its value is ignored.
		if (this.getIntent().hasExtra("fromCardCharge")) {
			fromCardCharge = true;
		}
	}

	private void initView() {
		codeLayout = (LinearLayout) findViewById(R.id.code_layout);
		pswLayout = (LinearLayout) findViewById(R.id.psw_layout);
		qrcode = (Button) findViewById(R.id.qrcode_btn);
		qrcode.setOnClickListener(listener);

		goodCode = (EditText) findViewById(R.id.good_code);

		codebtn = (Button) findViewById(R.id.code_btn);
		codebtn.setOnClickListener(listener);
		
		_setLeftBackListener(listener);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Hides the soft keyboard on every pause.
		KeyBoardCancle();
	}

	@Override
	public void KeyBoardCancle() {
		// The decor view can still be null, and then there is no window token to hide the keyboard
		// from.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	View.OnClickListener listener = new ChargeActClickListener(this);

    /**
     * Passing this routes the client's responses to httpCallback below.
     */
    WalletApiClient mHandler = new WalletApiClient(this, this);
	@Override
	public void httpCallback(String requestId, String result) {
		// Skips the dialog when the response arrives after the activity has started finishing.
		if(!isFinishing()){
			if (ApiEndpoints.BOSS_DEPOSIT_PREPAID_CARD.equals(requestId) || ("xd.for_user.payment.rechargeCard".equals(requestId))) {
				// The amount is read from the response's data object and passed through
				// CommonUtils.formatCents before display.
				String maoney = ResponseParser.getJsonString(ResponseParser.getData(result), "amount");
				DialogUtil.showConfirmDialog(MyWallet_ChargeAct.this, "提示", "已成功充值：￥" + CommonUtils.formatCents(maoney), new ChargeCancelListener(this));
				if (fromCardCharge) {
					mHandler.queryUserLevel(getIntent().getStringExtra("m_usercode"));
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 is handled, and it expects an id extra in data.
		switch (resultCode) {
		case 1:
			qrcodetxt = data.getStringExtra("id");
			codeLayout.setVisibility(View.GONE);
			pswLayout.setVisibility(View.VISIBLE);
			break;
		}

	}

}
