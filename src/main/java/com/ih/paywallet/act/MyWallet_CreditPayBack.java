/*
 * Picks a repayment channel in the same way as the deposit selector. Channels come from the
 * "jsonData" intent extra, or, without it, from a repayment-channel request, and setPayChannel
 * turns each one into a row in actionLayout. httpCallback handles two replies: the channel list,
 * and a repayment submission whose serial number starts an InitTask. onActivityResult reads a
 * "pay_result" extra from a returning activity. It then either opens the finish screen or shows a
 * toast.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.bean.LabelBean;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.handler.InitTask;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.ResponseParser;
import com.ih.paywallet.util.DialogUtil;
import com.ih.coffee.view.MessageDialog;

import java.util.ArrayList;

public class MyWallet_CreditPayBack extends WalletAppFrameAct {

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
		// Channel rows are appended on each reply of this kind, not replaced.
		if (ApiEndpoints.BOSS_INFO_GET_REPAYMENT_CHANNELS.equals(api)) {
			payChannels = ResponseParser.parsePayChannels(res);
			for (int i = 0; i < payChannels.size(); i++) {
				setPayChannel(payChannels.get(i));
			}
		} else if (ApiEndpoints.BOSS_REPAYMENT_SUBMIT.equals(api)) {
			// A null or empty serial skips the task without any message to the user.
			String upmpSn = ResponseParser.getUpmpSn(res);
			if (upmpSn != null && !upmpSn.equals("")) {
				new InitTask(this).execute(upmpSn);
			}
		}
	}

	/**
	 * Same row-building rules as the deposit selector but with repayment listeners. Bank aliases
	 * pass the alias to CreditPayBackClickListener. PT_PPD and the two Alipay rows use their own
	 * listeners, and unknown aliases add nothing.
	 */
	private void setPayChannel(LabelBean bean) {
		String res = bean.getAlias();
		View rootView;
		rootView = inflater.inflate(
				R.layout.pay_channel_item,
				null);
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
			rootView.setOnClickListener(new CreditPayBackClickListener(this, res));

		} else if (res.equals("PT_PPD")) {
			icon.setBackgroundResource(R.drawable.walletIcon);
			actionlayout.addView(rootView, param);
			rootView.setOnClickListener(new CreditPayBackChargeListener(this));
		} else if (res.equals("PO_ALIPAY")) {
			// Below API 20 an extra Alipay client entry is added before the web payment entry
			if (android.os.Build.VERSION.SDK_INT < 20) {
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
				clientView.setOnClickListener(new CreditPayBackAlipayCListener(this));
			}
			icon.setBackgroundResource(R.drawable.alipayIcon);
			actionlayout.addView(rootView, param);
			title.setText("支付宝网页支付");
			rootView.setOnClickListener(new CreditPayBackAlipayWListener(this));
		}
	}

	CreditPayBackSelectListener listener = new CreditPayBackSelectListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paySelector);
		// Must be set before initView, because rows may be inflated there straight from the intent
		// extra.
		inflater = LayoutInflater.from(this);
		// 处理请求类实例化
		mHandler = new WalletApiClient(this, this);

		initData();
		initView();
	}

	private void initData() {
		btnwidth = DialogUtil.dpToPx(this, 250);
		btnheight = DialogUtil.dpToPx(this, 76);
		marginsTop = DialogUtil.dpToPx(this, 25);
	}


	/**
	 * The shared paySelector layout is retitled here, and its hint is hidden for repayment.
	 */
	private void initView() {
		_setHeaderTitle("请选择还款方式");
		actionlayout = (LinearLayout) findViewById(R.id.actionLayout);
		((TextView) findViewById(R.id.paySelectorTitle)).setText("请选择还款方式");
		findViewById(R.id.paySelectorHint).setVisibility(View.GONE);
		payBank = (ImageView) findViewById(R.id.payBank);
		payWallet = (ImageView) findViewById(R.id.payWallet);
		quickPay = (ImageView) findViewById(R.id.quickPay);
		payAlipayClient = (ImageView) findViewById(R.id.payAlipayClient);
		payAlipayWap = (ImageView) findViewById(R.id.payAlipayWap);
		// With the extra present, no repayment-channel request is sent at all.
		if (getIntent().hasExtra("jsonData")) {
			payChannels = ResponseParser.parsePayChannels(getIntent().getStringExtra("jsonData"));
			for (int i = 0; i < payChannels.size(); i++) {
				setPayChannel(payChannels.get(i));
			}
		} else {
			mHandler.getRepaymentChannels();
		}
	}

	private static final int RQF_PAY = 1;
	public static final String R_SUCCESS = "success";
	public static final String R_FAIL = "fail";
	public static final String R_CANCEL = "cancel";
	private MessageDialog dialog;

	/**
	 * Handles any returning activity regardless of request or result code; only the "pay_result"
	 * string decides the outcome.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("uppay", "onActivityResult() +++");
		// Null data, no extras or a missing "pay_result" returns here with no message.
		Bundle bundle_empt = data == null ? null : data.getExtras();
		String str = bundle_empt == null ? null : bundle_empt.getString("pay_result");
		if (str == null) {
			return;
		}
		// Matching ignores case, so "SUCCESS" also counts. The amount comes from the launch
		// intent's "Amount" extra with a currency sign in front: "100.00" becomes "￥100.00". If
		// that extra is absent, string concatenation gives "￥null".
		if (str.equalsIgnoreCase(R_SUCCESS)) {
			Intent intent = new Intent(this, PayWallet_PayFinishAct.class);
			intent.putExtra("orderAmount", "￥"
					+ getIntent().getStringExtra("Amount"));
			intent.putExtra("orderId", "信用卡还款");
			intent.putExtra("payStatus", 0);
			this.startActivity(intent);
		} else if (str.equalsIgnoreCase(R_FAIL)) {
			DialogUtil.showToast(this, "支付失败!");
		} else if (str.equalsIgnoreCase(R_CANCEL)) {
			DialogUtil.showToast(this, "支付被取消!");
		}
	}

}
