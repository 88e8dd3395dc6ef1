/*
 * Shows the payment choices for one order and sends the user to a finish screen once a payment
 * succeeds. onCreate builds infoBean from the launching intent, records fromMall and the product
 * code in preferences, and asks WalletApiClient for the pay channels, which reports back through
 * walletcallback. setPayChannel adds one row per channel alias, and addMSCardView adds one row per
 * bank card; each row gets a click listener that holds this activity. Results come back three
 * ways: a "pay_result" extra in onActivityResult, a WeChat result stored in preferences and read
 * in onResume, and messages to mHandler, handled by PayResultHandler. The first two go through
 * paySuccess, while PayResultHandler starts the finish screen itself.
 */
package com.ih.paywallet.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.callback.HttpCallback;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.ArticleBean;
import com.ih.paywallet.bean.LabelBean;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ScreenMetrics;
import com.ih.coffee.view.MessageDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * This act with payment selection
 * 
 */
public class Pay_SelectionAct extends WalletAppFrameAct {

	/**
	 * Equals the message code 1 that PayResultHandler acts on.
	 */
	private static final int RQF_PAY = 1;
	LinearLayout actionlayout;
	/**
	 * Package-private so PayResultHandler and the click listeners can read the amount, order code
	 * and product code.
	 */
	OrderInfoBean infoBean;
	TextView totalPrice;
	WalletApiClient goodshandler;
	private LayoutInflater inflater;
	ImageView payBank, payWallet;
	ImageLoader loader;
	int btnwidth, btnheight, marginsTop;
	String prePay = null;
	MessageDialog vdialog;
	String appkey = "";
	/**
	 * Defaults to false when the intent has no "isReplace" extra, and is passed to getPayChannels.
	 */
	private boolean isReplace = false;

	@Override
	protected void onResume() {
		super.onResume();
		// a stored result of 0 means the WeChat payment went through
		if (PrefsUtil.getInt(this, ScreenMetrics.wxPayResultKey,-999) == 0) {
			// The key is reset to -999 before paySuccess, so a later resume of this screen does
			// not report the same payment again.
			PrefsUtil.putInt(this, ScreenMetrics.wxPayResultKey,-999);
			paySuccess();
		}
	}
	
	/**
	 * Set when the object is constructed, so it already exists when onCreate hands it to
	 * WalletApiClient.
	 */
	HttpCallback walletcallback = new PaySelectionHttpCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_selection_act);
		// A "discount_support" intent is passed on unchanged to Pay_SelectionDiningAct and this
		// screen finishes, so none of the fields set in the else branch are initialised.
		if(this.getIntent().hasExtra("discount_support")){
			Intent intent = getIntent();
			intent.setClass(this, Pay_SelectionDiningAct.class);
			startActivity(intent);
			finish();
		}else{
			inflater = LayoutInflater.from(this);
			goodshandler = new WalletApiClient(this, walletcallback);
			appkey = PrefsUtil.getString(this, "app_key");
			btnwidth = DialogUtil.dpToPx(this, 250);
			btnheight = DialogUtil.dpToPx(this, 76);
			marginsTop = DialogUtil.dpToPx(this, 25);
			Intent intent = getIntent();
			if (intent.hasExtra("prePay")) {
				prePay = getIntent().getStringExtra("prePay");
			}
			// A serialized OrderInfoBean takes precedence; otherwise the bean is assembled from
			// the separate Amount, Order and Produce_code extras.
			if (intent.hasExtra("社区参数bean")) {
				infoBean = (OrderInfoBean) getIntent().getSerializableExtra("社区参数bean");
			} else {
				infoBean = new OrderInfoBean();
				String amount =CommonUtils.formatAmount(intent.getStringExtra("Amount"));
				infoBean.setAmount(amount);
				infoBean.setCode(intent.getStringExtra("Order"));
				infoBean.setProduce_code(intent.getStringExtra("Produce_code"));
			}
			// The flag is written on every launch, so a value left from an earlier order is always
			// overwritten.
			if (intent.hasExtra("fromMall")) {
				PrefsUtil.putBoolean(this, "fromMall", true);
			} else {
				PrefsUtil.putBoolean(this, "fromMall", false);
			}
			PrefsUtil.putString(this, "produce_code_in_wallet", infoBean.getProduce_code());
			if (this.getIntent().hasExtra("isReplace")) {
				isReplace = getIntent().getBooleanExtra("isReplace", false);
			}
			// The channel list depends on both the product code and the isReplace flag.
			goodshandler.getPayChannels(infoBean.getProduce_code(), isReplace);
		}
	}

	/**
	 * totalPrice is assigned in initView, so initView must run first.
	 */
	final void initData() {
		totalPrice.setText(getResources().getString(R.string.total_price_label) + infoBean.getAmount());
		findViewById(R.id.pay_extra_view).setVisibility(View.GONE);
	}

	final void initView() {
		_setHeaderTitle("支付方式");
		totalPrice = (TextView) findViewById(R.id.total_price);
		actionlayout = (LinearLayout) findViewById(R.id.action_layout);
	}

	/**
	 * Compared case-insensitively against the "pay_result" extra in onActivityResult.
	 */
	public static final String R_SUCCESS = "success";
	public static final String R_FAIL = "fail";
	public static final String R_CANCEL = "cancel";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("uppay", "onActivityResult() +++");
		// A result with no intent or no extras returns without any message.
		if (data == null || data.getExtras() == null) {
			return;
		}
		// Values other than the three R_ constants are ignored.
		String str = data.getExtras().getString("pay_result");
		if (str.equalsIgnoreCase(R_SUCCESS)) {
			paySuccess();
		} else if (str.equalsIgnoreCase(R_FAIL)) {
			DialogUtil.showToast(this, "支付失败!");
		} else if (str.equalsIgnoreCase(R_CANCEL)) {
			DialogUtil.showToast(this, "支付被取消!");
		}
	}

	private void paySuccess() {
		// For product code "1010" an order query is posted to mHandler and runs 1500 ms later
		// instead of opening the finish screen; every other code opens it at once with payStatus 0
		// and the amount prefixed by "￥".
		if (infoBean.getProduce_code().equals("1010"))
			mHandler.postDelayed(new OrderQueryRunnable(this), 1500);
		else {
			Intent intent = new Intent(this, PayWallet_PayFinishAct.class);
			intent.putExtra("orderAmount", "￥" + infoBean.getAmount());
			intent.putExtra("orderId", infoBean.getCode());
			intent.putExtra("payStatus", 0);
			startActivity(intent);
		}
	}

	int WeChat = 2;
	int Alipay = 1;
	int Credit = 3;
	int payTypeInt = -1;
	@SuppressLint("ParserError")
	final void setPayChannel(LabelBean label) {
		final String payType = label.getAlias();
		View lb = inflater.inflate(R.layout.pay_channel_item, null);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ImageView img = (ImageView) lb.findViewById(R.id.channel_icon);
		TextView title = (TextView) lb.findViewById(R.id.channel_title);
		TextView note = (TextView) lb.findViewById(R.id.channel_note);
		title.setText(label.getMark());
		note.setText(label.getNote());
		// These aliases and "PO_UPACP" use the same icon but get different listeners.
		if (payType.startsWith("PO_UPMP") || payType.startsWith("PO_MUPACP") || payType.startsWith("PO_MUPACP")) {
			img.setBackgroundResource(R.drawable.ic_pay_unionpay);
			actionlayout.addView(lb, lp);
			lb.setOnClickListener(new PayChannelClickListener(this, payType));
		} else if (payType.startsWith("PO_UPACP")) {
			img.setBackgroundResource(R.drawable.ic_pay_unionpay);
			actionlayout.addView(lb, lp);
			lb.setOnClickListener(new WapPayClickListener(this, payType));
		} else if (payType.equals("PB_SMT")) {
			img.setBackgroundResource(R.drawable.ic_pay_smt);
			actionlayout.addView(lb, lp);
			lb.setOnClickListener(new PayCardCheckClickListener(this));
		} else if (payType.equals("PO_JLBANK")) {
			img.setBackgroundResource(R.drawable.ic_pay_jlbank);
			actionlayout.addView(lb, lp);
			lb.setOnClickListener(new PayRefreshClickListener(this));
		} else if (payType.equals("PO_ALIPAY")) {
			// Alipay gets two entries: the client payment and the web payment
			View lb2 = inflater.inflate(R.layout.pay_channel_item, null);
			ImageView img2 = (ImageView) lb2.findViewById(R.id.channel_icon);
			TextView title2 = (TextView) lb2.findViewById(R.id.channel_title);
			TextView note2 = (TextView) lb2.findViewById(R.id.channel_note);
			title2.setText(label.getMark());
			note2.setText(label.getNote());
			img2.setBackgroundResource(R.drawable.ic_pay_alipay);
			// The client entry is added before the web entry, so it appears above it; the web
			// entry keeps the label's note but has its title replaced.
			actionlayout.addView(lb2, lp);
			lb2.setOnClickListener(new AlipaySecureClickListener(this));
			img.setBackgroundResource(R.drawable.ic_pay_alipay);
			actionlayout.addView(lb, lp);
			title.setText("支付宝网页支付");
			lb.setOnClickListener(new AlipayWapClickListener(this));
		} else if (payType.equals("PO_ABC")) {
			img.setBackgroundResource(R.drawable.ic_pay_abc);
			actionlayout.addView(lb, lp);
			lb.setOnClickListener(new WapPayIpClickListener(this, payType));
		} else if (payType.equals("PT_CAFE")) {
			img.setBackgroundResource(R.drawable.ic_pay_member_card);
			actionlayout.addView(lb, lp);
			lb.setOnClickListener(new MemberCardClickListener(this, payType));
		} else if (payType.equals("PB_RP")) {
			img.setBackgroundResource(R.drawable.ic_pay_rp);
			actionlayout.addView(lb, lp);
			lb.setOnClickListener(new OtherPhonePayClickListener(this));
		} else if (payType.equals("PO_MCARD")) {
			img.setBackgroundResource(R.drawable.ic_pay_member_card);
			actionlayout.addView(lb, lp);
			lb.setOnClickListener(new MemberCardPayClickListener(this, payType));
		} else if (payType.equals("PO_WXPAY")) {
			img.setImageResource(R.drawable.ic_pay_wechat);
			actionlayout.addView(lb, lp);
			lb.setOnClickListener(new WeChatPayClickListener(this));
		} else if (payType.equals("PB_CREDIT")) {
			img.setImageResource(R.drawable.ic_pay_credit);
			actionlayout.addView(lb, lp);
			lb.setOnClickListener(new CreditPayClickListener(this));
		}
	}

	/**
	 * Each card becomes a 250×76 dp row with a 25 dp top margin, added below the channel rows
	 * already in actionlayout. loader must be set before this runs, because every card's image
	 * goes through it.
	 */
	protected void addMSCardView(ArrayList<ArticleBean> cards) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(btnwidth, btnheight);
		lp.setMargins(0, marginsTop, 0, 0);
		String imgUrl = PrefsUtil.getString(getApplicationContext(), "DEBIT_CARD_PIC_PATH");
		int width = DialogUtil.dpToPx(this, 10);
		for (int i = 0; i < cards.size(); i++) {
			LinearLayout cardLayout = new LinearLayout(this);
			cardLayout.setBackgroundResource(R.drawable.bg_card_item);
			cardLayout.setOrientation(LinearLayout.VERTICAL);
			cardLayout.setGravity(Gravity.CENTER);
			LinearLayout innercardLayout = new LinearLayout(this);
			innercardLayout.setGravity(Gravity.CENTER);
			innercardLayout.setOrientation(LinearLayout.HORIZONTAL);
			ImageView img = new ImageView(this);
			LogUtil.log("totp", "imgUrl!------: " + imgUrl + cards.get(i).getDate());
			// The image URL is the stored DEBIT_CARD_PIC_PATH prefix followed by the card's date
			// value.
			loader.displayImage(imgUrl + cards.get(i).getDate(), img);
			// width is 10 dp, so the card image is 30 dp square and the text is padded 10 dp from
			// it.
			LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(width * 3, width * 3);
			innercardLayout.addView(img, imgLp);

			TextView cardtxt = new TextView(this);
			cardtxt.setPadding(width, 0, 0, 0);
			cardtxt.setTextColor(Color.BLACK);
			cardtxt.setTextSize(16);
			cardtxt.setText(cards.get(i).getAuthor());
			innercardLayout.addView(cardtxt);
			LinearLayout.LayoutParams innterlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			cardLayout.addView(innercardLayout, innterlp);
			// The listener gets the whole list and the index, so it can read the clicked card.
			cardLayout.setOnClickListener(new BankCardClickListener(this, cards, i));
			actionlayout.addView(cardLayout, lp);
		}
	}

	protected String bankCard = "";

	/**
	 * Created together with the activity, so it is bound to the looper of the thread that builds
	 * the activity, and paySuccess also posts to it.
	 */
	Handler mHandler = new PayResultHandler(this);

	/**
	 * 静态取IP的方式
	 */
	public static String GetHostIp() {
		try {
			// Returns the first address, IPv4 or IPv6, in interface order that is neither loopback
			// nor link-local.
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
		} catch (Exception e) {
		}
		// Reached when no interface has such an address or when any exception is swallowed above.
		return null;
	}

}
