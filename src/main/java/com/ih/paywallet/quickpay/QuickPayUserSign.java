/*
 * First quick-pay step for a user without a signed card: collects an ID type from a resource
 * array, ID number, name, card number and bank phone, and the submit listener sends the signing
 * request. httpCallback does not check the method name, so every response is handled as a signing
 * result. If the preference is_open_paycard is "0", a dialog tells the user to open the wallet and
 * QuickPayUserSignCloseListener finishes the screen. Otherwise the new sign number becomes the
 * only signlist entry and QuickPaySubmit starts with the bean.
 */
package com.ih.paywallet.quickpay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.bean.PayQuickBean;
import com.ih.paywallet.bean.SignBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ResponseParser;

import java.util.ArrayList;

/**
 * 填入银行卡号，签约
 */
public class QuickPayUserSign extends WalletAppFrameAct {
	Spinner papersType;
	EditText cardEdt;
	EditText phoneEdt;
	private Button nextBtn;
	WalletApiClient mHandler;
	PayQuickBean bean;
	EditText bankcardNum;
	EditText userName;
	/**
	 * Written by the submit listener on every click, before validation, and read back in
	 * httpCallback to build the SignBean.
	 */
	String card_no;
	String phone;
	String[] mTypes;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quick_pay_user_sign);
		_setHeaderTitle("快捷支付");
		bean=(PayQuickBean) getIntent().getSerializableExtra("data");
		mHandler=new WalletApiClient(this, this);
		initView();
	}

	private void initView() {
		papersType = (Spinner) findViewById(R.id.papers_type);
		cardEdt=(EditText)findViewById(R.id.card_edit);
		phoneEdt=(EditText)findViewById(R.id.phone_edit);
		nextBtn=(Button) findViewById(R.id.next_btn);
		userName=(EditText) findViewById(R.id.user_name);
		bankcardNum=(EditText) findViewById(R.id.bankcard_num);
		mTypes = getResources().getStringArray(R.array.papers_types);
		ArrayAdapter adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		papersType.setAdapter(adapter);
		nextBtn.setOnClickListener(new QuickPayUserSignSubmitListener(this));
	}

	@Override
	public void httpCallback(String method, String httpResult) {
		if (PrefsUtil.getString(this, "is_open_paycard").equals("0")) {
			DialogUtil.showConfirmDialog(QuickPayUserSign.this, "提示", "签约成功，尚未设置钱包支付密码，请选择我的钱包开通钱包功能",
					new QuickPayUserSignCloseListener(this));
		}else{
			SignBean signToken=new SignBean();
			String signid=ResponseParser.getJsonString(ResponseParser.getData(httpResult),"sign_no");
			signToken.setCard_no(card_no);
			signToken.setCard_type("D");
			signToken.setMobile_no(phone);
			signToken.setSign_no(signid);
			ArrayList<SignBean> list=new ArrayList<SignBean>();
			list.add(signToken);
			bean.setSignlist(list);
			Intent intent=new Intent(QuickPayUserSign.this,QuickPaySubmit.class);
			intent.putExtra("data", bean);
			startActivity(intent);
		}
	}
}
