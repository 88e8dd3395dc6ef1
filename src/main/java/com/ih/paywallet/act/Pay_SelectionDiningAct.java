/*
 * Shows the payment channels available for one order, applies optional coupon and member
 * discounts, and starts the payment flow for the channel the user picks. onCreate reads the order
 * and discount settings from the intent and asks goodshandler for the channel list; setPayChannel
 * and addMSCardView add clickable rows to actionlayout. openChannel sends the request, screen or
 * dialog that matches the payChannel field. Payment results come back through onActivityResult, a
 * WeChat result flag in prefs checked in onResume, and AlipayResultHandler messages; success leads
 * to paySuccess or PayWallet_PayFinishAct. The coupon fields and sendRequest are also read by
 * onBackPressed, which returns an applied coupon instead of finishing.
 */
package com.ih.paywallet.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.ih.paywallet.util.StringUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.ArticleBean;
import com.ih.paywallet.bean.CouponBean;
import com.ih.paywallet.bean.LabelBean;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ScreenMetrics;
import com.ih.coffee.view.MessageDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

public class Pay_SelectionDiningAct extends WalletAppFrameAct {
	/**
	 * Passed unchanged to payOrder, payBySmt and payByChannel; stays null when the intent has no
	 * "prePay" extra.
	 */
	String prePay = null;
	OrderInfoBean infoBean;
	
	TextView totalPrice;//总价
	TextView couponHint;
	TextView memberDiscount;
	TextView actualTotalPrice;//实付价
	ImageView couponSelector;
	ImageView memberSelector;

	TextView memberHint;
	ImageView payBank,payWallet;
	MessageDialog vdialog;
	LinearLayout actionlayout;
	ImageLoader loader;
	private LayoutInflater inflater;
	WalletApiClient backhandler,goodshandler;
	
	String appkey = "";
	/**
	 * The only msg.what value AlipayResultHandler acts on; any other value is ignored.
	 */
	private static final int RQF_PAY = 1 ;
	int btnwidth,btnheight,marginsTop;

	private boolean isReplace = false;
    public static final String R_SUCCESS = "success";
    public static final String R_FAIL = "fail";
    public static final String R_CANCEL = "cancel";
    /**
     * Member discount shown as a hint by initData; stays 0.0 when the intent extra is an empty
     * string.
     */
    private Double theoretic_discount_amount = 0.0;
    private Double amount = 0.0;
    private Double couponAmount = 0.0;
    /**
     * sendRequest becomes true in calculateAmount; onBackPressed returns the coupon only when both
     * useCoupon and sendRequest are true.
     */
    boolean useCoupon = false,useMember = false,sendRequest = false;
    /**
     * openChannel dispatches on this value; while it is empty, no branch matches and openChannel
     * does nothing.
     */
    String payChannel = "";//选择支付通道
    /**
     * "0" hides the coupon and member rows; "1" or "2" lets doCalculateAmount send discount
     * requests. initView calls equals on it, so the extra must be present.
     */
    String discount_support;
    boolean alipay = true;
    View.OnClickListener listener = new CouponMemberClickListener(this);
    @Override
    protected void onResume() {
        super.onResume();
        // -999 means no WeChat result is pending and 0 means success; the key is reset before
        // paySuccess so a later resume does not report the same payment again. Any other value is
        // left in place.
        int payResult = PrefsUtil.getInt(Pay_SelectionDiningAct.this, ScreenMetrics.wxPayResultKey, -999);
        if(payResult == 0){
            PrefsUtil.putInt(Pay_SelectionDiningAct.this, ScreenMetrics.wxPayResultKey, -999);
            paySuccess();
        }
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_selection_dining);
		inflater = LayoutInflater.from(this);
        // The two clients differ only in where responses go: backhandler to rollbackcallback,
        // goodshandler to walletcallback. Both callback fields are set by field initializers,
        // which run before onCreate, so they are not null here.
        backhandler = new WalletApiClient(Pay_SelectionDiningAct.this,rollbackcallback);
        goodshandler = new WalletApiClient(Pay_SelectionDiningAct.this,walletcallback);
        appkey =PrefsUtil.getString(Pay_SelectionDiningAct.this, "app_key");
		
		// Size and top margin of each bank card button that addMSCardView builds: 250 by 76 dp,
		// spaced 25 dp apart.
		btnwidth = DialogUtil.dpToPx(this, 250);
		btnheight = DialogUtil.dpToPx(this, 76);
		marginsTop =DialogUtil.dpToPx(this, 25);
		Intent getIntent = getIntent();
		if(getIntent.hasExtra("prePay"))
			prePay = getIntent.getStringExtra("prePay");

		// A serialized bean takes priority; otherwise the order is built from separate extras,
		// with Amount passed through CommonUtils.formatAmount.
		if (getIntent.hasExtra("社区参数bean")){
			infoBean = (OrderInfoBean) getIntent().getSerializableExtra("社区参数bean");
		}else{
			infoBean =new OrderInfoBean();
			infoBean.setAmount(CommonUtils.formatAmount(getIntent.getStringExtra("Amount")));
			infoBean.setCode(getIntent.getStringExtra("Order"));

			infoBean.setProduce_code(getIntent.getStringExtra("Produce_code"));
		}
		discount_support = getIntent().getStringExtra("discount_support");
		// BigDecimal throws NumberFormatException if the order amount is not a plain number.
		amount = new BigDecimal(infoBean.getAmount()).doubleValue();
		// The extra must be present because length() is called on it; an empty value keeps the
		// default 0.0.
		if(getIntent().getStringExtra("theoretic_discount_amount").length() > 0)
			theoretic_discount_amount = new BigDecimal(getIntent().getStringExtra("theoretic_discount_amount")).doubleValue();
		_setLeftBackGone();

        // Written in both branches so that a true value left from an earlier order is overwritten.
        if (getIntent.hasExtra("fromMall")) {
            PrefsUtil.putBoolean(this, "fromMall", true);
        }else{
            PrefsUtil.putBoolean(this, "fromMall", false);
        }
        PrefsUtil.putString(this, "produce_code_in_wallet", infoBean.getProduce_code());
        _setLeftBackListener(new BackClickListener3(this));
        if(getIntent().hasExtra("isReplace")){
            isReplace = getIntent().getBooleanExtra("isReplace",false);
        }
        // The channel list request is the last step, after the order, flags and prefs above are
        // set.
        goodshandler.getPayChannels(infoBean.getProduce_code(), isReplace);
	}
	@Override
	public void onBackPressed() {
		if(useCoupon && sendRequest)
			backhandler.returnCoupon(coupon.getCoupon_code(), infoBean.getCode());
		else
			finish();
	}
	/**
	 * Uses the views bound in initView, so initView must run first. The payable price starts as
	 * the order amount.
	 */
	final void initData(){
		totalPrice.setText(getIntent().getStringExtra("total_price"));
		memberHint.setText("可减" + CommonUtils.formatDecimal(theoretic_discount_amount)+"元");
		actualTotalPrice.setText(infoBean.getAmount());
	}
    /**
     * Binds the views and either hides the discount rows or wires them to listener. When the
     * intent carries is_use_member, it restores an earlier coupon and member choice; is_use_coupon
     * must then be present too.
     */
    final void initView(){
    	_setHeaderTitle("支付方式");
    	totalPrice = (TextView) findViewById(R.id.total_price);
    	couponHint = (TextView) findViewById(R.id.coupon_hint);
    	memberHint = (TextView) findViewById(R.id.member_hint);
    	memberDiscount = (TextView) findViewById(R.id.member_discount);
		actualTotalPrice = (TextView) findViewById(R.id.actual_total_price);
    	couponSelector = (ImageView) findViewById(R.id.coupon_selector);
    	memberSelector = (ImageView) findViewById(R.id.member_selector);
    	if(discount_support.equals("0")){
    		findViewById(R.id.coupon_layout).setVisibility(View.GONE);
    		findViewById(R.id.member_layout).setVisibility(View.GONE);
    	}else{
    		findViewById(R.id.coupon_layout).setOnClickListener(listener);
    		findViewById(R.id.member_layout).setOnClickListener(listener);
    		if(getIntent().hasExtra("is_use_member")){
    			String is_use_coupon = getIntent().getStringExtra("is_use_coupon");
        		String coupon_amount = getIntent().getStringExtra("coupon_amount");
        		String coupon_code = getIntent().getStringExtra("coupon_code");
        		String is_use_member = getIntent().getStringExtra("is_use_member");;
    			if(is_use_coupon.equals("1")){
    				useCoupon = true;
    				// The restored coupon gets only a code and a title, so couponAmount keeps its
    				// previous value.
    				coupon = new CouponBean();
    				coupon.setCoupon_code(coupon_code);
    				coupon.setTitle("优惠" + coupon_amount +"元");
    				couponHint.setText(coupon.getTitle());
    				couponSelector.setImageResource(R.drawable.checkbox_selected);
    			}
    			if(is_use_member.equals("1")){
    				useMember = true;
    				memberSelector.setImageResource(R.drawable.checkbox_selected);
    			}
    		}
    	}
    	actionlayout = (LinearLayout) findViewById(R.id.action_layout);
	}
	CouponBean coupon;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	Log.e("uppay", "onActivityResult() +++");
    	if(requestCode == 36){
    		if(resultCode == RESULT_OK){
    			coupon = (CouponBean) data.getSerializableExtra(CouponBean.Name);
    			couponAmount = new BigDecimal(coupon.getAmount()).doubleValue();
    			goodshandler.useCoupon("1", coupon.getCoupon_code(), infoBean.getCode());
    		}
    	}else if(data != null && data.getExtras() != null){
        	String str = data.getExtras().getString("pay_result");
        	if(str.equalsIgnoreCase(R_SUCCESS)){
        		paySuccess();
        	}else if(str.equalsIgnoreCase(R_FAIL)){
        		DialogUtil.showToast(Pay_SelectionDiningAct.this,"支付失败!");
        	}else if(str.equalsIgnoreCase(R_CANCEL)){
        		DialogUtil.showToast(Pay_SelectionDiningAct.this,"支付被取消!");
        	}
    	}
    }
    private void paySuccess(){
    	// For produce code 1010, QueryOrderRunnable is posted to mHandler after 1500 ms instead of
    	// opening the finish screen at once. Otherwise the finish screen gets the displayed amount
    	// with a "￥" prefix and payStatus 0.
    	if(infoBean.getProduce_code().equals("1010"))//1010时延迟跳转
    		mHandler.postDelayed(new QueryOrderRunnable(Pay_SelectionDiningAct.this), 1500);
    	else{
    		Intent intent = new Intent(Pay_SelectionDiningAct.this,PayWallet_PayFinishAct.class);
			intent.putExtra("orderAmount", "￥"+actualTotalPrice.getText().toString());
			intent.putExtra("orderId", infoBean.getCode());
			intent.putExtra("payStatus", 0);
			startActivity(intent);
    	}
    }
	/**
	 * Marks a request as started so that back returns the coupon, then goes straight to
	 * openChannel.
	 */
	final void calculateAmount(){
		sendRequest = true;
		openChannel();
	}
    /**
     * A member discount takes precedence over a coupon. With neither, or with discount_support
     * "0", it calls openChannel directly; any other discount_support value does nothing.
     */
    private void doCalculateAmount(){
    	if(discount_support.equals("1") || discount_support.equals("2")){
    		if(useMember){
    			goodshandler.queryDiscount("1", infoBean.getCode());
    		}else if(useCoupon){
    			goodshandler.useCoupon("1", coupon.getCoupon_code(), infoBean.getCode());
    		}else{
    			openChannel();
    		}
    	}else if(discount_support.equals("0")){
			openChannel();
    	}
    }

	private void openChannel(){
		if(payChannel.startsWith("PO_UPMP") || payChannel.startsWith("PO_MUPACP") || payChannel.startsWith("PO_MUPACP")){
			// Asks the server for a transaction serial number for the UnionPay channels.
			goodshandler.payOrder(infoBean.getProduce_code(), infoBean.getCode(),
					prePay,payChannel);//获取流水号
		}else if(payChannel.startsWith("PO_UPACP")){
			// The WAP base address comes from prefs; the query carries appkey, product, order,
			// channel, session id and a fixed return_app value.
			String PAYCENTER_WAP_SUBMIT = PrefsUtil.getString(Pay_SelectionDiningAct.this, "PAYCENTER_WAP_SUBMIT");
			if(StringUtil.isNotEmpty(PAYCENTER_WAP_SUBMIT)){
				String pami = PrefsUtil.getString(Pay_SelectionDiningAct.this, "app_key");
				String sessionid = PrefsUtil.getSessionId(this);
				String url = 
						PAYCENTER_WAP_SUBMIT + "?appkey="+pami+"&product_code="+infoBean.getProduce_code()+"&order_code="+infoBean.getCode()+"&pay_channel="+
						payChannel+"&sessionid="+sessionid+"&return_app="+"com.smallpay.guang";
				Intent intent = new Intent(Pay_SelectionDiningAct.this,PayWeb.class);
				// infoTemp is the same object as infoBean, so infoBean's amount also becomes the
				// displayed payable price.
				OrderInfoBean infoTemp = infoBean;
				infoTemp.setAmount(actualTotalPrice.getText().toString());
				intent.putExtra("orderInfo", infoTemp);
				intent.putExtra("url", url);
				startActivity(intent);
			}else{
				_setShowToast("Wap地址获取失败");
			}
		}else if(payChannel.equals("PB_SMT")){
			//支付
			String paycard = PrefsUtil.getString(Pay_SelectionDiningAct.this, "is_open_paycard");
			// A stored value of "0" means the wallet is not opened; any other value goes on to
			// pay.
			if(!paycard.equals("0")){
				goodshandler.payBySmt(infoBean.getCode(), infoBean.getProduce_code(), prePay);
				
			}else{
				vdialog = new MessageDialog(Pay_SelectionDiningAct.this, "提示","尚未开通钱包支付，请先开通钱包功能","确定", new RegisterOnlineClickOne(this));
				vdialog.show();
			}
		}else if(payChannel.equals("PO_JLBANK")){
			goodshandler.querySignList();
		}else if(payChannel.equals("PO_ALIPAY")){
			// Below API level KITKAT_WATCH the "secured" mode is used with an empty third
			// argument; from that level on, "wap" mode is used with "smallpay".
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH)
			goodshandler.payByChannel("secured", infoBean.getProduce_code(), 
					infoBean.getCode(),
					"",
					"订单号："+infoBean.getCode()
					,"test", prePay, "PO_ALIPAY");
			else
			goodshandler.payByChannel("wap", infoBean.getProduce_code(), 
					infoBean.getCode(),
					"smallpay",
					"订单号："+infoBean.getCode(),
						"test", prePay, "PO_ALIPAY");
		}else if(payChannel.equals("PO_ABC")){
			// GetHostIp supplies the device's address; it is null when no usable address is found.
			goodshandler.payWithChannelCode("wap", infoBean.getProduce_code(), 
					infoBean.getCode(),
					payChannel,GetHostIp(),
					"smallpay");
		}else if(payChannel.equals("PT_CAFE")){//食堂
			// PT_CAFE and PO_MCARD share one flow: a non-empty m_usercode extra marks a member,
			// the wallet must be open, and then the password screen opens with dining and fromCard
			// set and the amount prefixed by the money_prefix string.
			String usercode ="";
			if(getIntent().hasExtra("m_usercode")){
				usercode = getIntent().getStringExtra("m_usercode");
			}
			if(usercode.length() > 0){
				String paycard = PrefsUtil.getString(Pay_SelectionDiningAct.this, "is_open_paycard");
				if(!paycard.equals("0")){//跳到密码输入界面
					Intent _intent = new Intent(Pay_SelectionDiningAct.this,Payment_EnterPassword.class);
					_intent.putExtra("dining", true);
					_intent.putExtra("m_usercode", getIntent().getStringExtra("m_usercode"));
					_intent.putExtra("orderid", infoBean.getCode());
					_intent.putExtra("fromCard", true);
					_intent.putExtra("money", getResources().getString(R.string.money_prefix)+actualTotalPrice.getText().toString());
					startActivity(_intent);
				}else{
					vdialog = new MessageDialog(Pay_SelectionDiningAct.this, "提示","尚未开通钱包支付，请先开通钱包功能","确定", new RegisterOnlineClickTwo(this));
					vdialog.show();
				}
			}else{
				new MessageDialog(Pay_SelectionDiningAct.this, "提示", "您还不是会员，请开通会员卡").show();
			}
		}else if(payChannel.equals("PB_RP")){//钱包代付
			// Another phone pays for the order; the bean sent carries the displayed payable
			// amount.
			Intent intent = new Intent(Pay_SelectionDiningAct.this,Pay_ByOtherPhone.class);
			OrderInfoBean infoTemp = infoBean;
			infoTemp.setAmount(actualTotalPrice.getText().toString());
			intent.putExtra("社区参数bean", infoTemp);
			startActivity(intent);
		}else if(payChannel.equals("PO_MCARD")){//会员卡支付
			String usercode ="";
			if(getIntent().hasExtra("m_usercode")){
				usercode = getIntent().getStringExtra("m_usercode");
			}
			if(usercode.length() > 0){//已经是会员
				String paycard = PrefsUtil.getString(Pay_SelectionDiningAct.this, "is_open_paycard");
				if(!paycard.equals("0")){
					//进入到密码界面
					Intent _intent = new Intent(Pay_SelectionDiningAct.this,Payment_EnterPassword.class);
					_intent.putExtra("dining", true);
					_intent.putExtra("m_usercode", getIntent().getStringExtra("m_usercode"));
					_intent.putExtra("orderid", infoBean.getCode());
					_intent.putExtra("fromCard", true);
					_intent.putExtra("money", getResources().getString(R.string.money_prefix)+actualTotalPrice.getText().toString());
					startActivity(_intent);
					
				}else{//钱包没有开通的处理
					vdialog = new MessageDialog(Pay_SelectionDiningAct.this, "提示","尚未开通钱包支付，请先开通钱包功能","确定", new RegisterOnlineClickThree(this));
					vdialog.show();
				}
				
			}else{
				new MessageDialog(Pay_SelectionDiningAct.this, "提示", "您还不是会员，请开通会员卡").show();
				
			}
		}
	}
	HttpCallback rollbackcallback = new DiningPayCallback(this);
    HttpCallback walletcallback = new PayResponseCallback(this);
	
    Handler mHandler = new AlipayResultHandler(this);
	@SuppressLint("ParserError")
	final void setPayChannel(LabelBean bean){
		final String str = bean.getAlias();
		View v = inflater.inflate(R.layout.pay_channel_item, null);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		ImageView icon = (ImageView) v.findViewById(R.id.channel_icon);
		TextView alias = (TextView) v.findViewById(R.id.channel_title);
		TextView alias2 = (TextView) v.findViewById(R.id.channel_note);
		alias.setText(bean.getMark());
		alias2.setText(bean.getNote());


		// Matched by prefix, so channel codes that extend these prefixes get the same row.
		if(str.startsWith("PO_UPMP") || str.startsWith("PO_MUPACP") || str.startsWith("PO_MUPACP")){
			icon.setBackgroundResource(R.drawable.ic_pay_unionpay);
			actionlayout.addView(v, linearParams);
			v.setOnClickListener(new PayChannelClickSix(this, str));
		}else if(str.startsWith("PO_UPACP")){
            icon.setBackgroundResource(R.drawable.ic_pay_unionpay);
            actionlayout.addView(v, linearParams);
            // This row uses RecalculateClickListener rather than a channel-specific listener.
            v.setOnClickListener(new RecalculateClickListener(this));
        }else if(str.equals("PB_SMT")){
			//设置支付钱包支付跳转界面
			icon.setBackgroundResource(R.drawable.ic_pay_wallet);
			actionlayout.addView(v, linearParams);
			v.setOnClickListener(new PayChannelClickOne(this, str));
		}else if(str.equals("PO_JLBANK")){
		    icon.setBackgroundResource(R.drawable.ic_pay_jlbank);
		    actionlayout.addView(v, linearParams);
		    v.setOnClickListener(new PayChannelClickListener2(this, str));
		}else if(str.equals("PO_ALIPAY")){
			//设置支付宝钱包支付跳转界面
			View v2 = inflater.inflate(R.layout.pay_channel_item, null);
			ImageView icon2 = (ImageView) v2.findViewById(R.id.channel_icon);
			TextView alias22 = (TextView) v2.findViewById(R.id.channel_title);
			TextView alias23 = (TextView) v2.findViewById(R.id.channel_note);
			alias22.setText(bean.getMark());
			alias23.setText(bean.getNote());
			
			icon2.setBackgroundResource(R.drawable.ic_pay_alipay);
			actionlayout.addView(v2, linearParams);
			v2.setOnClickListener(new AlipayClickListener(this));
			
			icon.setBackgroundResource(R.drawable.ic_pay_alipay);
			actionlayout.addView(v, linearParams);
			alias.setText("支付宝网页支付");
			v.setOnClickListener(new AlipayWapClickListener3(this));

		}else if(str.equals("PO_ABC")){
			//设置农行wap支付跳转界面
			icon.setBackgroundResource(R.drawable.ic_pay_abc);
			actionlayout.addView(v, linearParams);
			v.setOnClickListener(new PayChannelClickTwo(this, str));
		}else if(str.equals("PT_CAFE")){
			//设置食堂支付跳转界面
			icon.setBackgroundResource(R.drawable.ic_pay_card);
			actionlayout.addView(v, linearParams);
			v.setOnClickListener(new PayChannelClickThree(this, str));
		}else if(str.equals("PB_RP")){
			//设置钱包代付跳转界面
			icon.setBackgroundResource(R.drawable.ic_pay_other);
			actionlayout.addView(v, linearParams);
			v.setOnClickListener(new PayChannelClickFour(this, str));
		}else if(str.equals("PO_MCARD")){
			//会员卡支付页面
			icon.setBackgroundResource(R.drawable.ic_pay_card);
			actionlayout.addView(v, linearParams);
			v.setOnClickListener(new PayChannelClickFive(this, str));
        }else if(str.equals("PO_WXPAY")){
            //微信支付
            icon.setImageResource(R.drawable.ic_pay_wechat);
            actionlayout.addView(v, linearParams);
            v.setOnClickListener(new WxPayClickListener(this));
        }
	}
    /**
     * Adds one card button per ArticleBean: the logo URL is the DEBIT_CARD_PIC_PATH pref followed
     * by the bean's getDate value, the label is getAuthor, and each click listener gets the whole
     * list plus that card's index.
     */
    protected void addMSCardView(ArrayList<ArticleBean> list){
    	LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(btnwidth, btnheight);
    	linearParams.setMargins(0, marginsTop, 0, 0);
		String url = PrefsUtil.getString(getApplicationContext(), "DEBIT_CARD_PIC_PATH");
		int DP = DialogUtil.dpToPx(this, 10);
    	for (int i = 0; i < list.size(); i++) {
    		LinearLayout linearLayout = new LinearLayout(this);
    		linearLayout.setBackgroundResource(R.drawable.bank_card_background);
    		linearLayout.setOrientation(LinearLayout.VERTICAL);
    		linearLayout.setGravity(Gravity.CENTER);
    		
    		LinearLayout linearLayout2 = new LinearLayout(this);
    		linearLayout2.setGravity(Gravity.CENTER);
    		linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
    		
    		ImageView logo = new ImageView(this);
    		LogUtil.log("totp", "imgUrl!------: "+ url + list.get(i).getDate());
    		loader.displayImage(url+list.get(i).getDate(), logo);
    		// The logo is 30 by 30 dp, three times the 10 dp unit, with a 10 dp gap before the
    		// label.
    		LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(DP*3, DP*3);
    		linearLayout2.addView(logo,param2);
    		
    		TextView tv = new TextView(this);
    		tv.setPadding(DP, 0, 0, 0);
    		tv.setTextColor(Color.BLACK);
    		tv.setTextSize(16);
    		tv.setText(list.get(i).getAuthor());
    		linearLayout2.addView(tv);
    		
    		linearLayout.addView(linearLayout2,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    		linearLayout.setOnClickListener(new BankCardClickListener2(this, list, i));
    		
    		actionlayout.addView(linearLayout, linearParams);
		}
    }
    protected String bankCard = "";
    /**
     * Returns the first address, in interface enumeration order, that is neither loopback nor
     * link-local; it can be IPv4 or IPv6. It returns null when none matches or when reading the
     * interfaces throws.
     */
    public static String GetHostIp(){
        try{
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface i = (NetworkInterface) en.nextElement();
                for (Enumeration<InetAddress> en2 = i.getInetAddresses(); en2.hasMoreElements();) {
                    InetAddress ipaddress = (InetAddress) en2.nextElement();
                    if (!ipaddress.isLoopbackAddress() && !ipaddress.isLinkLocalAddress()) {
                        return ipaddress.getHostAddress();
                    }
                }
            }
        }
        catch (SocketException e){}
        catch (Exception e){
        }
        return null;
    }

	// 支付结果处理
	static class AlipayResultHandler extends Handler {
		final Pay_SelectionDiningAct activity;

		AlipayResultHandler(Pay_SelectionDiningAct act) {
			activity = act;
		}

		@Override
		public void handleMessage(Message msg) {
			// msg.obj must be the result string; it is cast before msg.what is checked.
			String a_result = (String)msg.obj;
			switch (msg.what) {
				case RQF_PAY:

					try {
						String p = "resultStatus=";
						int p1 = a_result.indexOf(p);
						int p2 = a_result.indexOf("};memo=");
						// The code sits between "resultStatus=" and "};memo="; the +1 skips the
						// opening brace. For "resultStatus={9000};memo=", p1 is 0, the start is
						// 0+13+1=14 and p2 is 18, giving "9000".
						String result = a_result.substring(p1 + p.length() + 1, p2);

						// 9000 opens the finish screen; any other code is shown in a toast. A
						// string without the markers throws, and the catch below only prints the
						// error.
						if (result.equals("9000")) {

							Intent intent = new Intent(
									activity,
									PayWallet_PayFinishAct.class);
							intent.putExtra("orderAmount",
									"￥"
											+ activity.actualTotalPrice
													.getText().toString());
							intent.putExtra("orderId",
									activity.infoBean.getCode());
							intent.putExtra("payStatus", 0);
							activity.startActivity(intent);
						} else {
							DialogUtil.showToast(activity,
									"支付失败,交易状态码为:" + result);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
			}
		}
	}
}
