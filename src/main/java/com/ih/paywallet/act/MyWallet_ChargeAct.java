package com.ih.paywallet.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ih.impl.AppStorage;
import com.ih.paywallet.AppResources;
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
		setContentView(AppResources.LayoutId.wallet_charge);
		initView();
		if (this.getIntent().hasExtra("fromCardCharge")) {
			fromCardCharge = true;
		}
	}

	private void initView() {
		codeLayout = (LinearLayout) findViewById(AppResources.ResId.code_layout);
		pswLayout = (LinearLayout) findViewById(AppResources.ResId.psw_layout);
		qrcode = (Button) findViewById(AppResources.ResId.qrcode_btn);
		qrcode.setOnClickListener(listener);

		goodCode = (EditText) findViewById(AppResources.ResId.good_code);

		codebtn = (Button) findViewById(AppResources.ResId.code_btn);
		codebtn.setOnClickListener(listener);
		
		_setLeftBackListener(listener);
	}

	@Override
	protected void onPause() {
		super.onPause();

		KeyBoardCancle();
	}

	@Override
	public void KeyBoardCancle() {
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	View.OnClickListener listener = new ChargeClickListener(this);

    WalletApiClient mHandler = new WalletApiClient(this, this);
	@Override
	public void httpCallback(String requestId, String result) {
		if(!isFinishing()){
			if (ApiEndpoints.BOSS_DEPOSIT_PREPAID_CARD.equals(requestId) || ("xd.for_user.payment.rechargeCard".equals(requestId))) {
				String maoney = AppStorage.ConfigReader.getValue(AppStorage.ConfigReader.parse(result), "amount");
				DialogUtil.showConfirmDialog(MyWallet_ChargeAct.this, "提示", "已成功充值：￥" + CommonUtils.formatCents(maoney), new ChargeResultListener(this));
				if (fromCardCharge) {
					mHandler.queryUserLevel(getIntent().getStringExtra("m_usercode"));
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 1:
			qrcodetxt = data.getStringExtra("id");
			codeLayout.setVisibility(View.GONE);
			pswLayout.setVisibility(View.VISIBLE);
			break;
		}

	}

}
