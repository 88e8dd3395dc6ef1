/*
 * Shows the recharge-channel picker for a member card or an amount update, then turns the chosen
 * channel into a payment request. onCreate reads intent extras to pick member mode (m_usercode) or
 * update mode (update_amount), and stores the product code and a mall flag in preferences. It then
 * hands the PayChannels extra to the shared callback as the channel-list response. Each channel
 * row built by setPayChannel opens MemberCard_ChargeInput. When that screen returns result code
 * 136, onActivityResult dispatches on selectedPayChannel. Later pay_result extras or handler
 * message 1 end the flow with PayWallet_PayFinishAct or a toast.
 */
package com.ih.paywallet.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.StringUtil;
import com.ih.impl.callback.HttpCallback;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.LabelBean;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.DialogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class MemberCard_ChargeSelector extends WalletAppFrameAct {

	ImageView payWallet, payBank;
	LinearLayout actionlayout;
	TextView totalPrice;	

	int btnheight;

	private static final int RQF_PAY = 1;

	public static final String R_SUCCESS = "success";
	public static final String R_FAIL = "fail";
	public static final String R_CANCEL = "cancel";
	/**
	 * Created in onCreate with walletcallback, and every payment and level query below goes
	 * through it, so it is null until onCreate has run.
	 */
	WalletApiClient goodshandler;
	ImageLoader loader;
	OrderInfoBean infoBean;
	int marginsTop;

	int btnwidth;

	private LayoutInflater inflater;

    View payByOtherPhone;	

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_card_charge_selector);
		inflater = LayoutInflater.from(this);
		// Without an update_amount extra the screen is in member mode and relies on m_usercode,
		// which setPayChannel later forwards to the input screen.
		if (getIntent().hasExtra("update_amount")) {
			update_amount = getIntent().getStringExtra("update_amount");
			isMember = false;
		} else {
			isMember = true;
			mUsercode = getIntent().getStringExtra("m_usercode");
		}
		this.findViewById(R.id.optional_panel).setVisibility(View.GONE);
		this.findViewById(R.id.optional_entry).setVisibility(View.GONE);
		goodshandler = new WalletApiClient(this, walletcallback);
		appkey = PrefsUtil.getString(this, "app_key");
		// Sizes are converted from dp to pixels, e.g. 250dp becomes 500px on a density-2 screen.
		btnwidth = DialogUtil.dpToPx(this, 250);
		btnheight = DialogUtil.dpToPx(this, 76);
		marginsTop = DialogUtil.dpToPx(this, 25);
		((TextView) this.findViewById(R.id.channel_prompt)).setText("请选择充值方式");
		((TextView)this.findViewById(R.id.charge_tip)).setText("温馨提示：会员卡不支持提现");

		Intent i = getIntent();
		if (i.hasExtra("prePay")) {
			prePay = i.getStringExtra("prePay");
		}
		// This is the same extra key setPayChannel forwards to MemberCard_ChargeInput. Without it,
		// a fresh OrderInfoBean carries only the Produce_code extra.
		if (i.hasExtra("社区参数bean")) {
			infoBean = (OrderInfoBean) getIntent().getSerializableExtra(
					"社区参数bean");
		} else {
			infoBean = new OrderInfoBean();
			infoBean.setProduce_code(i.getStringExtra("Produce_code"));
		    
		}
		// The flag is written in both branches so that a true value saved by an earlier launch is
		// overwritten.
		if (i.hasExtra("fromMall")) {
			// 设置一个可以支持支付到商城产品标识
			PrefsUtil.putBoolean(this, "fromMall", true);
		}else{
			PrefsUtil.putBoolean(this, "fromMall", false);
		}

		PrefsUtil.putString(
				this,
				"produce_code_in_wallet",
				infoBean.getProduce_code());
		// No request is sent here. The channel list already in the PayChannels extra goes to the
		// callback under the channel-list endpoint id, so this must stay after goodshandler and
		// infoBean are set up.
		walletcallback.httpCallback(ApiEndpoints.BOSS_INFO_GET_PAY_CHANNELS,
				getIntent().getStringExtra("PayChannels"));

	}
	
	/**
	 * As a field initializer it exists before onCreate passes it to WalletApiClient.
	 */
	HttpCallback walletcallback = new ChargeSelectorCallback(this);

	/**
	 * Needs initView to have bound totalPrice. It shows the price prefix followed by the raw
	 * amount string, with no formatting.
	 */
	final void initData() {
		totalPrice.setText(getResources().getString(R.string.price_prefix)
				+ infoBean.getAmount());
	}

	/**
	 * Must run before initData and setPayChannel, which use totalPrice and actionlayout.
	 */
	final void initView() {
		_setHeaderTitle("充值方式");

		((TextView) findViewById(R.id.empty_channel_tip)).setText("暂无充值方式");
		totalPrice = (TextView) findViewById(R.id.total_price);

		actionlayout = (LinearLayout) findViewById(R.id.action_layout);
		// 找人代付入口，onCreate中已隐藏，渠道加载后按条件显示
		payByOtherPhone = findViewById(R.id.optional_entry);

	}

	String prePay = null;
	String appkey = "";
	private boolean isMember = false;

	protected String bankCard = "";

	/**
	 * An empty alias matches none of the branches in onActivityResult, so a 136 result sends
	 * nothing.
	 */
	String selectedPayChannel = "";
	String mUsercode = "";
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("uppay", "onActivityResult() +++");
		// Result 136 comes back from the amount input screen with amount and code extras. This
		// branch always returns, so the pay_result handling below is skipped.
		if (resultCode == 136) {
			String cc = selectedPayChannel;
			infoBean.setAmount(data.getStringExtra("amount"));
			infoBean.setCode(data.getStringExtra("code"));
			if (cc.startsWith("PO_UPMP") || cc.startsWith("PO_MUPACP")
					|| cc.startsWith("PO_MUPACP")) {
				goodshandler.payOrder(infoBean.getProduce_code(),
						infoBean.getCode(), prePay, cc);
			} else if (cc.startsWith("PO_UPACP")) {
				// PO_UPACP pays through a web page whose URL adds appkey, product code, order
				// code, channel and session id as query parameters to the saved submit address,
				// e.g.
				// base?appkey=K&product_code=P&order_code=O&pay_channel=PO_UPACP&sessionid=S&return_app=...
				String wap_url = PrefsUtil.getString(this,
						"PAYCENTER_WAP_SUBMIT");
				if (StringUtil.isNotEmpty(wap_url)) { // 支付地址不为空
					String appkey = PrefsUtil.getString(this, "app_key");
					String sessionid = PrefsUtil.getSessionId(this);
					String url = wap_url + "?appkey="
							+ appkey + "&product_code="
							+ infoBean.getProduce_code() + "&order_code="
							+ infoBean.getCode() + "&pay_channel=" + cc
							+ "&sessionid=" + sessionid
							+ "&return_app=com.smallpay.guang";
					Intent i = new Intent(this, PayWeb.class);
					i.putExtra("orderInfo", infoBean);
					i.putExtra("url", url);
					startActivity(i);
				} else {
					_setShowToast("Wap地址获取失败");
				}
			} else if (cc.equals("PB_SMT")) {
				// Wallet payment is refused only when is_open_paycard is exactly "0"; any other
				// stored value goes ahead.
				if (!PrefsUtil.getString(MemberCard_ChargeSelector.this,
						"is_open_paycard").equals("0") ) {
					goodshandler.payBySmt(infoBean.getCode(),
							infoBean.getProduce_code(), prePay);
				} else {
					DialogUtil
							.showToast(MemberCard_ChargeSelector.this,
									"尚未开通钱包支付，请选择我的钱包开通钱包功能");
				}
			} else if (cc.equals("PO_JLBANK")) {
				// For PO_JLBANK only the signed list is queried here; no pay call is made in this
				// branch.
				goodshandler.querySignList();
			} else if (cc.equals("PO_ALIPAY")) {
				goodshandler.payByChannel("wap", infoBean.getProduce_code(),
						infoBean.getCode(), "smallpay", "订单号："+infoBean.getCode(), "test", prePay,
						"PO_ALIPAY");
			} else if (cc.equals("PO_ABC")) {
				goodshandler.payWithChannelCode("wap",
						infoBean.getProduce_code(), infoBean.getCode(), cc, GetHostIp(), "smallpay");
			}
			return;
		}
		// Results from payment screens carry pay_result, which is compared case-insensitively with
		// the R_ constants; any other value does nothing.
		if (data != null && data.getExtras() != null) {

			String str = data.getExtras().getString("pay_result");
			if (str.equalsIgnoreCase(R_SUCCESS)) {
				// Product 1010 schedules a refresh runnable 1500 ms later instead of opening the
				// finish screen.
				if (infoBean.getProduce_code().equals("1010")) {
					mHandler.postDelayed(new ChargeSelectorRefreshRunnable(this), 1500);

				} else {
					// 查询会员级别
					goodshandler.queryUserLevel(mUsercode);
					Intent it = new Intent(MemberCard_ChargeSelector.this,
							PayWallet_PayFinishAct.class);
					it.putExtra("orderAmount",
							"￥"
									+ infoBean.getAmount());
					it.putExtra("orderId", infoBean.getCode());
					it.putExtra("payStatus", 0);
					startActivity(it);
				}

			} else if (str.equalsIgnoreCase(R_FAIL)) {
				DialogUtil.showToast(this, "支付失败!");
			} else if (str.equalsIgnoreCase(R_CANCEL)) {
				DialogUtil.showToast(this, "支付被取消!");
			}
		}
	}

    /**
     * Builds one channel row. PO_UPMP, PO_MUPACP and PO_UPACP are matched by prefix and the rest
     * exactly. An unmatched alias is inflated but never added, so it never appears. Every row gets
     * the same intent to MemberCard_ChargeInput with the mode extras, group_id, alias and order
     * bean; the branches differ only in icon and listener class.
     */
    @SuppressLint("ParserError") 	final void setPayChannel(LabelBean bean) {
		String alias = bean.getAlias();
		// Inflated without a parent, so the row takes its layout parameters from blp when it is
		// added.
		View label = inflater.inflate(R.layout.pay_channel_item, null);
		LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ImageView iv = (ImageView) label.findViewById(R.id.channel_icon);
		TextView tvMark = (TextView) label.findViewById(R.id.channel_title);
		TextView tvNote = (TextView) label.findViewById(R.id.channel_note);
		tvNote.setText(bean.getNote());
		tvMark.setText(bean.getMark());

		Intent intent = new Intent();
		if (isMember) {
			intent.putExtra("m_usercode", mUsercode);
		} else {
			intent.putExtra("update_amount", update_amount);
			intent.putExtra("merchant_id", getIntent().getStringExtra("merchant_id"));
		}
		intent.putExtra("group_id", getIntent().getStringExtra("group_id"));
		intent.putExtra("payChannel", alias);
		intent.putExtra("社区参数bean", infoBean);
		intent.setClass(this, MemberCard_ChargeInput.class);

		if (alias.startsWith("PO_UPMP") || alias.startsWith("PO_MUPACP")
				|| alias.startsWith("PO_MUPACP")) {
			iv.setBackgroundResource(R.drawable.channel_upmp);
			actionlayout.addView(label, blp);
			label.setOnClickListener(new ChannelChoiceListener(this, alias, intent));
		} else if (alias.startsWith("PO_UPACP")) {
			iv.setBackgroundResource(R.drawable.channel_upacp);
			actionlayout.addView(label, blp);
			label.setOnClickListener(new ChannelPickListener(this, alias, intent));
		} 
		else if (alias.equals("PB_SMT")) {
			iv.setBackgroundResource(R.drawable.channel_smt);
			actionlayout.addView(label, blp);
			label.setOnClickListener(new ChannelSelectListener(this, alias, intent));
		} else if (alias.equals("PO_JLBANK")) {
			iv.setBackgroundResource(R.drawable.channel_jlbank);
			actionlayout.addView(label, blp);
			label.setOnClickListener(new ChannelTapListener(this, alias, intent));
		} else if (alias.equals("PO_ALIPAY")) {
			iv.setBackgroundResource(R.drawable.channel_alipay);
			actionlayout.addView(label, blp);
			label.setOnClickListener(new AlipayChannelListener(this, alias, intent));
		} else if (alias.equals("PO_ABC")) {
			iv.setBackgroundResource(R.drawable.channel_abc);
			actionlayout.addView(label, blp);
			label.setOnClickListener(new ChannelPressListener(this, alias, intent));
		} else if (alias.equals("PT_PPD")) {
			iv.setBackgroundResource(R.drawable.channel_ppd);
			actionlayout.addView(label, blp);
			label.setOnClickListener(new ChargeClickListener(this, intent));
		}
	}
	
	/**
	 * Defaults to "0" and is overwritten in onCreate only in update mode.
	 */
	private String update_amount = "0";

	/**
	 * Bound to the thread that creates the activity. For message 1, the text between
	 * resultStatus={ and };memo= is the status: resultStatus={9000};memo=x gives 9000, which
	 * queries the user level and opens the finish screen. Any other status is shown in a toast. If
	 * the substring bounds fail, the exception is only printed.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			String result = (String) msg.obj;
			switch (msg.what) {

			case 1:
				try {
					// extract the status code between "resultStatus={" and "};memo="
					int index = result.indexOf("resultStatus=");
					result = result.substring(index + "resultStatus={".length(),
							result.indexOf("};memo="));
					if (result.equals("9000")) {
						goodshandler.queryUserLevel(mUsercode);
						Intent it = new Intent(MemberCard_ChargeSelector.this,
								PayWallet_PayFinishAct.class);
						it.putExtra("orderAmount", "￥" + infoBean.getAmount());
						it.putExtra("orderId", infoBean.getCode());
						it.putExtra("payStatus", 0);
						startActivity(it);
					} else {
						DialogUtil.showToast(MemberCard_ChargeSelector.this, "支付失败,交易状态码为:" + result);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}

		};
	};

    /**
     * Returns the first address, in interface enumeration order, that is neither loopback nor
     * link-local, IPv4 or IPv6 alike. Returns null when none is found or the lookup throws.
     */
    public static String GetHostIp() {
        try {
            Enumeration<NetworkInterface> nilist = NetworkInterface.getNetworkInterfaces();
            while (nilist.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) nilist.nextElement();
                Enumeration<InetAddress> ialist = ni.getInetAddresses();
                while (ialist.hasMoreElements()) {
                    InetAddress address = (InetAddress) ialist.nextElement();
                    if (!address.isLoopbackAddress() && !address.isLinkLocalAddress())
                        return address.getHostAddress();
                }
            }
        } catch (SocketException ex) {
            Log.e("GetHostIp", "network interface lookup failed", ex);
        } catch (Exception ex) {
            Log.e("GetHostIp", "host address lookup failed", ex);
        }
        return null;
    }

    String ALIPAY_Type = "";
}
