/*
 * Activity that lists the payment channels for one order and routes the chosen one. onCreate
 * either forwards the whole intent to Pay_SelectionDiningAct, or builds infoBean from extras and
 * asks WalletApiClient for channels, with replies going to walletcallback. setPayChannel and
 * addMSCardView append rows to actionlayout, each with a listener that holds this activity.
 * Payment outcomes come back three ways: a pay_result extra in onActivityResult, messages to
 * mHandler, and an int in preferences read on each onResume. Each way ends in
 * PayWallet_PayFinishAct with payStatus 0 or in a toast.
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
import com.ih.paywallet.view.StatusBarUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

public class Pay_SelectionCBS extends WalletAppFrameAct{
	LinearLayout actionlayout;
	WalletApiClient goodshandler;
	
	/**
	 * Matches the message code 1 that PaySelectionHandler acts on.
	 */
	private final static int RQF_PAY = 1;
	public static final String R_SUCCESS = "success";
	public static final String R_FAIL = "fail";
	public static final String R_CANCEL = "cancel";

	TextView totalPrice;
	ImageView payWallet,payBank;
	
	MessageDialog vdialog;//对话框
	

	/**
	 * Pixel sizes converted in onCreate from 250×76 dp with a 25 dp top margin, used for every
	 * bank-card row.
	 */
	int btnwidth,btnheight,marginsTop;
	
	ImageLoader loader;
	
	/**
	 * Must be set in onCreate before onResume, onActivityResult or PaySelectionHandler read amount
	 * and code from it.
	 */
	OrderInfoBean infoBean;
	
	@Override
	protected void onResume() {
		super.onResume();
		//从微信返回的数据
		int res=PrefsUtil.getInt(Pay_SelectionCBS.this, ScreenMetrics.wxPayResultKey, -1);
		if (res!=-1) {
			if (res==0) {
				Intent intent = new Intent(Pay_SelectionCBS.this, PayWallet_PayFinishAct.class);
				intent.putExtra("orderAmount", "￥" + infoBean.getAmount());
				intent.putExtra("orderId", infoBean.getCode());
				intent.putExtra("payStatus", 0);
				startActivity(intent);
			}else if (res==-1) {
					DialogUtil.showToast(this, "已取消支付");
			}else if (res==-2) {
				DialogUtil.showToast(this, "支付失败");
			}
			// Clears the stored result so the same outcome is not handled again on the next
			// resume.
			PrefsUtil.putInt(Pay_SelectionCBS.this, ScreenMetrics.wxPayResultKey, -1);
		}
	}

	String prePay = null;
	String appkey = "";
	

	private LayoutInflater inflater;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setStatusBarColor2(this,getResources().getColor(R.color.statusBarColor));
		setContentView(R.layout.paySelection);
		Intent intent = this.getIntent();
		// Passes the same intent, with all its extras, to the dining screen and finishes, so
		// nothing below runs and infoBean stays null.
		if(intent.hasExtra("discount_support")){//优惠支付页面
			intent.setClass(this, Pay_SelectionDiningAct.class);
			this.startActivity(intent);
			this.finish();
		}else{
			_setHeaderGone();
			inflater = LayoutInflater.from(this);
			
			goodshandler=new WalletApiClient(this,walletcallback);
			appkey = PrefsUtil.getString(Pay_SelectionCBS.this, "app_key");
			btnwidth = DialogUtil.dpToPx(this,250);
			btnheight = DialogUtil.dpToPx(this,76);
			marginsTop = DialogUtil.dpToPx(this,25);
			
			if(intent.hasExtra("prePay")){
				prePay = intent.getStringExtra("prePay");
			}
			
			// A serialized bean under this key is used as is; otherwise one is built from the
			// Amount, Order and Produce_code extras, with the amount passed through
			// CommonUtils.formatAmount.
			if(intent.hasExtra("社区参数bean")){
				infoBean = (OrderInfoBean) getIntent().getSerializableExtra("社区参数bean");
			}else{
				infoBean = new OrderInfoBean();
				infoBean.setAmount(CommonUtils.formatAmount(intent.getStringExtra("Amount")));
				infoBean.setCode(intent.getStringExtra("Order"));
				infoBean.setProduce_code(intent.getStringExtra("Produce_code"));
			}
			
			
			//如果是来自商城,则标记
			if(intent.hasExtra("fromMall")){
				PrefsUtil.putBoolean(this, "fromMall", true);
			}else{
				PrefsUtil.putBoolean(this, "fromMall", false);
			}
			PrefsUtil.putString(Pay_SelectionCBS.this, "produce_code_in_wallet", infoBean.getProduce_code());
			
			if(getIntent().hasExtra("isReplace")){
				isReplace = getIntent().getBooleanExtra("isReplace" , false);
			}
			// The reply is delivered through walletcallback, which was given to the client when it
			// was built above.
			goodshandler.getPayChannels(infoBean.getProduce_code(), isReplace);
		}
	}

	/**
	 * Initialized at construction, before onCreate, so it is false unless the isReplace extra is
	 * present.
	 */
	private boolean isReplace = false;
	boolean alipay = true;
	
	
	/**
	 * Needs initView to have run first, because totalPrice is only assigned there.
	 */
	final void initData(){
		totalPrice.setText(getResources().getString(R.string.totalPriceLabel)+infoBean.getAmount());
		findViewById(R.id.extraPanel).setVisibility(View.GONE);
		findViewById(R.id.backButton).setOnClickListener(new BackClickListener2(this));
	}
	
	final void initView(){
		totalPrice = (TextView) findViewById(R.id.totalPrice);
		actionlayout = (LinearLayout) findViewById(R.id.actionLayout);
	}



	

	/**
	 * Field initializers run at construction, so this callback already exists when onCreate passes
	 * it to WalletApiClient.
	 */
	HttpCallback walletcallback = new PaySelectionCallback(this);
	
	protected String bankCard = "";
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("uppay", "onActivityResult() +++");  
		// Results without extras are ignored, so backing out of a payment screen does nothing.
		if (data == null || data.getExtras() == null) {
			return;
		}
		String pay_result =data.getExtras().getString("pay_result");  
		// Compared case-insensitively against the same words as R_SUCCESS, R_FAIL and R_CANCEL;
		// any other value is silently ignored.
		if(pay_result.equalsIgnoreCase("success")){ //支付成功
			// For product code 1010 the order is queried 1.5 s later through mHandler instead of
			// going straight to the finish screen.
			if(infoBean.getProduce_code().equals("1010")){
				mHandler.postDelayed(new OrderQueryRunnable2(this), 1500);
			}else{
				Intent jumpToFinishIntent = new Intent(this,PayWallet_PayFinishAct.class);
				jumpToFinishIntent.putExtra("orderAmount", "￥"+ String.valueOf(infoBean.getAmount()));
				jumpToFinishIntent.putExtra("orderId", infoBean.getCode());
				jumpToFinishIntent.putExtra("payStatus", 0);
				startActivity(jumpToFinishIntent);
			}
        }else if(pay_result.equalsIgnoreCase("fail")){ //支付失败
            DialogUtil.showToast(this, "支付失败!");
        }else if(pay_result.equalsIgnoreCase("cancel")){
        	DialogUtil.showToast(this, "支付被取消!");
        }
	}
	
	/**
	 * Serves both as the receiver of message-1 payment results and as the scheduler for the
	 * delayed order query.
	 */
	Handler mHandler = new PaySelectionHandler(this);
	
	@SuppressLint("ParserError")
	final void setPayChannel(LabelBean element){
		String alias = element.getAlias();
		
		View theView = inflater.inflate(R.layout.pay_channel_item, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		ImageView logoView = (ImageView) theView.findViewById(R.id.channel_icon);
		TextView markText = (TextView) theView.findViewById(R.id.channel_title);
		TextView noteText = (TextView) theView.findViewById(R.id.channel_note);
		markText.setText(element.getMark());
		noteText.setText(element.getNote());
		
		// The second PO_MUPACP test repeats the first, so only two distinct prefixes lead here.
		if(alias.startsWith("PO_UPMP") ||
		   alias.startsWith("PO_MUPACP") ||
		   alias.startsWith("PO_MUPACP")){
			logoView.setImageResource(R.drawable.upmpLogo);
			actionlayout.addView(theView,params);
			theView.setOnClickListener(new PrePayClickListener(this, alias));
		}else if(alias.startsWith("PO_UPACP") ){
			logoView.setImageResource(R.drawable.upacpLogo);
			actionlayout.addView(theView,params);
			theView.setOnClickListener(new WapPayUrlClickListener(this, alias));
		}else if(alias.equals("PB_SMT")){
			logoView.setImageResource(R.drawable.smtLogo);
			actionlayout.addView(theView,params);
			theView.setOnClickListener(new PayCardCheckClickListener2(this));
		}else if(alias.equals("PO_JLBANK")){
			logoView.setImageResource(R.drawable.jlbankLogo);
			actionlayout.addView(theView,params);
			theView.setOnClickListener(new ChannelRefreshClickListener(this));
		}else if(alias.equals("PO_ALIPAY")){
			alipay = true;
			View thenewView = inflater.inflate(R.layout.pay_channel_item, null);
			ImageView newlogoView = (ImageView) thenewView.findViewById(R.id.channel_icon);
			TextView newmarkText = (TextView) thenewView.findViewById(R.id.channel_title);
			TextView newnoteText = (TextView) thenewView.findViewById(R.id.channel_note);
			newmarkText.setText(element.getMark());
			newnoteText.setText(element.getNote());
			
			newlogoView.setImageResource(R.drawable.alipayLogo);
			actionlayout.addView(thenewView,params);
			thenewView.setOnClickListener(new AlipayPayClickListener(this));
			//网页支付入口已添加但隐藏
			logoView.setImageResource(R.drawable.alipayLogo);
			actionlayout.addView(theView,params);
			theView.setVisibility(View.GONE);
			markText.setText("支付宝网页支付");
			theView.setOnClickListener(new AlipayWapClickListener2(this));
		}else if(alias.equals("PO_ABC")){//农行
			logoView.setImageResource(R.drawable.abcLogo);
			actionlayout.addView(theView,params);
			theView.setOnClickListener(new WapPayClickListener2(this,alias));
		}else if(alias.equals("PT_CAFE")){
			logoView.setImageResource(R.drawable.memberCardLogo);
			actionlayout.addView(theView,params);
			theView.setOnClickListener(new MemberCardClickListener2(this,alias));
		}else if(alias.equals("PB_RP")){
			logoView.setImageResource(R.drawable.rpLogo);
			actionlayout.addView(theView,params);
			theView.setOnClickListener(new OtherPhonePayClickListener2(this));
		}else if(alias.equals("PO_MCARD")){
			logoView.setImageResource(R.drawable.memberCardLogo);
			actionlayout.addView(theView,params);
			theView.setOnClickListener(new MemberCardSubmitClickListener(this, alias));
		}else if(alias.equals("PO_WXPAY")){
			logoView.setImageResource(R.drawable.wxpayLogo);
			actionlayout.addView(theView,params);
			theView.setOnClickListener(new WechatPayClickListener(this));
		}
	}
	
	/**
	 * Adds one fixed-size row per card, and an empty list adds nothing. The icon URL is
	 * DEBIT_CARD_PIC_PATH plus getDate() and the label is getAuthor(). Each listener gets the
	 * whole list and its index. It relies on loader having been assigned.
	 */
	protected void addMSCardView(ArrayList<ArticleBean> cards) {//多张银行卡
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(btnwidth,btnheight);
		params.setMargins(0, marginsTop, 0, 0);
		
		String path = PrefsUtil.getString(getApplicationContext(), "DEBIT_CARD_PIC_PATH");
		int pading = DialogUtil.dpToPx(this, 10);
		
		for(int i=0;i<cards.size();i++){
			LinearLayout allLayout = new LinearLayout(this);
			// -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
			LinearLayout.LayoutParams linearparams = new LinearLayout.LayoutParams(-1,-2);
			allLayout.setBackgroundResource(R.drawable.cardItemBackground);
			allLayout.setOrientation(LinearLayout.VERTICAL);//控件显示方式  垂直
			allLayout.setGravity(Gravity.CENTER);
			
			LinearLayout childLayout = new LinearLayout(this);
			childLayout.setGravity(Gravity.CENTER);
			childLayout.setOrientation(LinearLayout.HORIZONTAL);//控件显示方式  水平
			
			
			ImageView payTypeView = new ImageView(this);
			
			LogUtil.log("totp","imgUrl!------: "+path+cards.get(i).getDate());
			loader.displayImage(path+cards.get(i).getDate(), payTypeView);
			// The icon is a square three times the 10 dp padding, i.e. 30 dp.
			LinearLayout.LayoutParams picParams = new LinearLayout.LayoutParams(pading*3, pading*3);
			childLayout.addView(payTypeView,picParams);
			
			TextView childText = new TextView(this);
			childText.setPadding(pading, 0, 0, 0);
			childText.setTextColor(Color.BLACK);
			childText.setTextSize(16);
			childText.setText(cards.get(i).getAuthor());
			childLayout.addView(childText);
			
			allLayout.addView(childLayout,linearparams);
			allLayout.setOnClickListener(new BankCardSelectListener(this, cards, i));
			
			actionlayout.addView(allLayout, params);
		}
		
	}
	
	/**
	 * 获取设备的IP地址(第一个非回环、非链路本地地址)
	 */
	public static String GetHostIp() {
		// Interfaces and addresses are taken in enumeration order, so the result may be IPv4 or
		// IPv6. The method returns null when no address qualifies or any exception occurs.
		try {
			Enumeration<NetworkInterface> nis = NetworkInterface
					.getNetworkInterfaces();

			while (nis.hasMoreElements()) {
				NetworkInterface ni = nis.nextElement();
				Enumeration<InetAddress> ias = ni.getInetAddresses();
				while (ias.hasMoreElements()) {
					InetAddress ia = ias.nextElement();
					if (!ia.isLoopbackAddress() && !ia.isLinkLocalAddress()) {
						return ia.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
		} catch (Exception e) {
		}
		return null;
	}
}
