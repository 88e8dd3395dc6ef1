/*
 * Builds the picker of deposit channels. Each channel comes from the "jsonData" intent extra when
 * that extra is present, or otherwise from a server request, and becomes one inflated row in
 * actionLayout. onCreate sets the layout, the inflater and the API client before initView runs.
 * initView either parses the extra at once or requests the channels and lets httpCallback parse
 * the reply the same way. setPayChannel picks each row's icon, title and click listener from the
 * channel alias.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.bean.LabelBean;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ResponseParser;
import com.ih.paywallet.view.StatusBarUtil;
import com.ih.impl.util.PrefsUtil;

import java.util.ArrayList;

public class MyWallet_ChargeSelector extends WalletAppFrameAct {

	LinearLayout actionlayout;
	ImageView payBank;
	ImageView payWallet;
	ImageView quickPay;
	ImageView payAlipayClient;
	ImageView payAlipayWap;

	TextView totalPrice;
	int btnwidth;
	int btnheight;
	int marginsTop;
	WalletApiClient mHandler;
	private LayoutInflater inflater;

	ArrayList<LabelBean> payChannels = new ArrayList<LabelBean>();

	OrderInfoBean infoBean;

	@Override
	public void httpCallback(String api, String res) {
		// Only the deposit-channel reply is handled. Its rows are appended to actionlayout rather
		// than replacing rows already there.
		if (ApiEndpoints.BOSS_INFO_GET_DEPOSIT_CHANNELS.equals(api)) {
			payChannels = ResponseParser.parsePayChannels(res);
			for (int i = 0; i < payChannels.size(); i++) {
				setPayChannel(payChannels.get(i));
			}
		}

	}



	/**
	 * Inflates a row and fills its title and note from the bean's mark and note before matching
	 * the alias. PO_UPMP and PO_MUPACP prefixes get the bank listener with the alias passed on.
	 * PT_PPD gets the wallet listener and PO_ALIPAY gets the web listener. Any other alias leaves
	 * the inflated row unattached, so no row appears.
	 */
	private void setPayChannel(LabelBean bean) {
		String res = bean.getAlias();
		View rootView;
		rootView = inflater.inflate(
				R.layout.pay_channel_item,
				null);
		// This one LayoutParams instance is shared by every row added in this call, including the
		// extra Alipay client row.
		LayoutParams param = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		ImageView icon = (ImageView) rootView
				.findViewById(R.id.channel_icon);
		TextView title = (TextView) rootView
				.findViewById(R.id.channel_title);
		TextView content = (TextView) rootView
				.findViewById(R.id.channel_note);
		title.setText(bean.getMark());
		content.setText(bean.getNote());

		if (res.startsWith("PO_UPMP") || res.startsWith("PO_MUPACP")
				|| res.startsWith("PO_MUPACP")) {
			icon.setBackgroundResource(R.drawable.unionPayIcon);
			actionlayout.addView(rootView, param);
			rootView.setOnClickListener(new ChargeSelectorBankListener(this, res));
		} else if (res.equals("PT_PPD")) {
			icon.setBackgroundResource(R.drawable.walletIcon);
			actionlayout.addView(rootView, param);
			rootView.setOnClickListener(new ChargeSelectorChargeListener(this));
		} else if (res.equals("PO_ALIPAY")) {
			// Below API 20 an extra Alipay client entry is added before the web payment entry
			if (android.os.Build.VERSION.SDK_INT < 20) {
				// A second, separate inflation, added ahead of rootView. It keeps the bean's note
				// but uses a fixed title instead of getMark.
				View clientView = inflater.inflate(
						R.layout.pay_channel_item,
						null);
				ImageView clientIcon = (ImageView) clientView
						.findViewById(R.id.channel_icon);
				TextView clientTitle = (TextView) clientView
						.findViewById(R.id.channel_title);
				TextView clientContent = (TextView) clientView
						.findViewById(R.id.channel_note);
				clientTitle.setText("支付宝");
				clientContent.setText(bean.getNote());
				clientIcon.setBackgroundResource(R.drawable.alipayIcon);
				actionlayout.addView(clientView, param);
				clientView.setOnClickListener(new ChargeSelectorAlipayCListener(this));
			}
			icon.setBackgroundResource(R.drawable.alipayIcon);
			actionlayout.addView(rootView, param);
			// Overwrites the title set from getMark, so a PO_ALIPAY row never shows the server's
			// label.
			title.setText("支付宝网页支付");
			rootView.setOnClickListener(new ChargeSelectorAlipayWListener(this));
		}
	}

	ChargeSelectorClickListener listener = new ChargeSelectorClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setStatusBarColor2(this, this.getResources().getColor(R.color.statusBarColor));
		setContentView(R.layout.paySelector);
		inflater = LayoutInflater.from(this);
		mHandler = new WalletApiClient(this, this);
		// inflater and mHandler must exist before initView, because initView may call
		// setPayChannel or the API client right away.
		initData();
		initView();
	}



	private void initData() {
		btnwidth = DialogUtil.dpToPx(this, 250);
		btnheight = DialogUtil.dpToPx(this, 76);
		marginsTop = DialogUtil.dpToPx(this, 25);
	}

	private void initView() {
		// When the stored app_key equals the literal YOUR_APP_KEY, the layout's own header with a
		// close button is shown and the frame header is hidden. Otherwise the frame header only
		// gets a title.
		if (PrefsUtil.getString(getApplication(), "app_key").equals("YOUR_APP_KEY")) {
			((View) findViewById(R.id.customHeader))
					.setVisibility(View.VISIBLE);
			findViewById(R.id.customHeaderClose).setOnClickListener(
					new ChargeSelectorCloseListener(this));
			_setHeaderGone();
		} else {
			_setHeaderTitle("选择充值方式");
		}
		// Must be looked up before any channel is added, since setPayChannel appends to it.
		actionlayout = (LinearLayout) findViewById(R.id.actionLayout);

		payBank = (ImageView) findViewById(R.id.payBank);
		payWallet = (ImageView) findViewById(R.id.payWallet);
		quickPay = (ImageView) findViewById(R.id.quickPay);
		payAlipayClient = (ImageView) findViewById(R.id.payAlipayClient);
		payAlipayWap = (ImageView) findViewById(R.id.payAlipayWap);
		if (getIntent().hasExtra("jsonData")) {
			payChannels = ResponseParser.parsePayChannels(getIntent().getStringExtra("jsonData"));
			for (int i = 0; i < payChannels.size(); i++) {
				setPayChannel(payChannels.get(i));
			}
		} else {
			mHandler.getDepositChannels();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Finishes only when both the request code and the result code are 8. Any other result
		// leaves the screen open.
		if (requestCode== 8&&resultCode==8)
			finish();
	}

}
