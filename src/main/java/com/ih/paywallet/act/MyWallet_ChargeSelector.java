package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.ih.paywallet.AppResources;
import com.ih.paywallet.bean.LabelBean;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.ResponseParser;
import com.ih.paywallet.view.StatusBarUtil;
import com.ih.impl.AppStorage;

import java.util.ArrayList;

/**
 * Deposit channel picker. Rows come from the "jsonData" intent extra when present, otherwise from
 * the server through httpCallback.
 */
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
		// Only the deposit channel response is handled. Rows are appended, never cleared, so every
		// matching callback adds another full set.
		if (ApiEndpoints.BOSS_INFO_GET_DEPOSIT_CHANNELS.equals(api)) {
			payChannels = ResponseParser.parsePayChannels(res);
			for (int i = 0; i < payChannels.size(); i++) {
				setPayChannel(payChannels.get(i));
			}
		}

	}



	/**
	 * Builds one row per channel, in list order. A code matching no branch still gets a row
	 * inflated, but it is never added, so that channel is not shown.
	 */
	private void setPayChannel(LabelBean bean) {
		String res = bean.getCode();
		View rootView;
		rootView = inflater.inflate(
				AppResources.LayoutId.payChannelItem,
				null);
		LayoutParams param = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		ImageView icon = (ImageView) rootView
				.findViewById(AppResources.ResId.payChannelIcon);
		TextView title = (TextView) rootView
				.findViewById(AppResources.ResId.payChannelTitle);
		TextView content = (TextView) rootView
				.findViewById(AppResources.ResId.payChannelContent);
		title.setText(bean.getName());
		content.setText(bean.getDescription());

		// Prefix match, so variant codes share the UnionPay icon. The full code is handed to the
		// listener so it can tell them apart.
		if (res.startsWith("PO_UPMP") || res.startsWith("PO_MUPACP")
				|| res.startsWith("PO_MUPACP")) {
			icon.setBackgroundResource(AppResources.DrawableIds.unionPayIcon);
			actionlayout.addView(rootView, param);
			rootView.setOnClickListener(new ChargeSelectorBankListener(this, res));
		} else if (res.equals("PT_PPD")) {
			icon.setBackgroundResource(AppResources.DrawableIds.walletIcon);
			actionlayout.addView(rootView, param);
			rootView.setOnClickListener(new ChargeSelectorChargeListener(this));
		} else if (res.equals("PO_ALIPAY")) {
			// Below API 20 an extra Alipay client entry is added before the web payment entry
			if (android.os.Build.VERSION.SDK_INT < 20) {
				View clientView = inflater.inflate(
						AppResources.LayoutId.payChannelItem,
						null);
				ImageView clientIcon = (ImageView) clientView
						.findViewById(AppResources.ResId.payChannelIcon);
				TextView clientTitle = (TextView) clientView
						.findViewById(AppResources.ResId.payChannelTitle);
				TextView clientContent = (TextView) clientView
						.findViewById(AppResources.ResId.payChannelContent);
				clientTitle.setText("支付宝");
				clientContent.setText(bean.getDescription());
				clientIcon.setBackgroundResource(AppResources.DrawableIds.alipayIcon);
				actionlayout.addView(clientView, param);
				clientView.setOnClickListener(new ChargeSelectorAlipayCListener(this));
			}
			icon.setBackgroundResource(AppResources.DrawableIds.alipayIcon);
			actionlayout.addView(rootView, param);
			// Replaces the server-supplied name set earlier with a fixed web payment title.
			title.setText("支付宝网页支付");
			rootView.setOnClickListener(new ChargeSelectorAlipayWListener(this));
		}
	}

	ChargeSelectorClickListener listener = new ChargeSelectorClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setStatusBarColor2(this, this.getResources().getColor(AppResources.ColorRes.statusBarColor));
		setContentView(AppResources.LayoutId.paySelector);
		inflater = LayoutInflater.from(this);
		mHandler = new WalletApiClient(this, this);
		initData();
		initView();
	}



	private void initData() {
		btnwidth = BitmapUtils.dpToPx(this, 250);
		btnheight = BitmapUtils.dpToPx(this, 76);
		marginsTop = BitmapUtils.dpToPx(this, 25);
	}

	private void initView() {
		// When the stored app_key equals this exact literal, the custom header with its own close
		// button replaces the framework header.
		if (AppStorage.PrefsUtil.getString(getApplication(), "app_key").equals("YOUR_APP_KEY")) {
			((View) findViewById(AppResources.ResId.customHeader))
					.setVisibility(View.VISIBLE);
			findViewById(AppResources.ResId.customHeaderClose).setOnClickListener(
					new ChargeSelectorCloseListener(this));
			_setHeaderGone();
		} else {
			_setHeaderTitle("选择充值方式");
		}
		actionlayout = (LinearLayout) findViewById(AppResources.ResId.actionLayout);

		payBank = (ImageView) findViewById(AppResources.ResId.payBank);
		payWallet = (ImageView) findViewById(AppResources.ResId.payWallet);
		quickPay = (ImageView) findViewById(AppResources.ResId.quickPay);
		payAlipayClient = (ImageView) findViewById(AppResources.ResId.payAlipayClient);
		payAlipayWap = (ImageView) findViewById(AppResources.ResId.payAlipayWap);
		// A supplied channel list skips the network request entirely.
		if (getIntent().hasExtra("jsonData")) {
			payChannels = ResponseParser.parsePayChannels(getIntent().getStringExtra("jsonData"));
			for (int i = 0; i < payChannels.size(); i++) {
				setPayChannel(payChannels.get(i));
			}
		} else {
			mHandler.fetchBalance();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Closes only when both the request code and the result code are 8.
		if (requestCode== 8&&resultCode==8)
			finish();
	}

}
