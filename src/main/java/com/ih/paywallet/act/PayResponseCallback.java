/*
 * Dispatches every HTTP reply for the dining payment activity by service name. It builds the
 * pay-channel list; for each submit endpoint it pulls tokens from the reply and hands off to the
 * Alipay SDK, WeChat, a web page, a password screen or a bank page. Coupon and member discount
 * replies update the shared selection flags and the shown total. Click listeners write the
 * activity's fields (alipay, bankCard, useCoupon, useMember, coupon, infoBean) before the request,
 * and this callback reads them when the reply arrives.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

import com.ih.impl.callback.HttpCallback;
import com.ih.paywallet.util.ResponseParser;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.ArticleBean;
import com.ih.paywallet.bean.LabelBean;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.bean.PayQuickBean;
import com.ih.paywallet.bean.SignBean;
import com.ih.paywallet.handler.InitTask;
import com.ih.paywallet.quickpay.QuickPaySubmit;
import com.ih.paywallet.quickpay.QuickPayUserSign;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.Md5Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

class PayResponseCallback implements HttpCallback {
	final Pay_SelectionDiningAct act;

	PayResponseCallback(Pay_SelectionDiningAct act) {
		this.act = act;
	}

	@Override
	public void httpCallback(String service, String response) {
		if (service
				.equals(ApiEndpoints.BOSS_INFO_GET_PAY_CHANNELS)) {
			// The view is built only once the channel list arrives, so initView and initData must
			// run before cards and channels are added.
			act.initView();
			act.initData();
			ArrayList<LabelBean> list = new ArrayList<LabelBean>();
			act.loader = ImageLoader.getInstance();
			// For this one appkey the reply also carries bank cards, which are shown as card
			// views, and the channels come in a nested layout.
			if (act.appkey
					.equals("630065")) {
				ArrayList<ArticleBean> cardList = ResponseParser.parseBankCards(response);
				act.addMSCardView(cardList);
				list = ResponseParser.parseNestedPayChannels(response);
			} else {
				list = ResponseParser.parsePayChannels(response);
			}
			// Each parsed channel is passed to setPayChannel in list order.
			for (int i = 0; i < list.size(); i++) {
				act.setPayChannel(list.get(i));
			}

			// An empty channel list shows the no_pay_channel notice; otherwise the notice is
			// hidden.
			if (list.size() == 0) {
				act.findViewById(R.id.no_pay_channel).setVisibility(View.VISIBLE);
			} else {
				act.findViewById(R.id.no_pay_channel).setVisibility(View.GONE);
			}
		} else if (service.equals(ApiEndpoints.BOSS_UPMP_SUBMIT)) {
			String tn = ResponseParser.getUpmpSn(response);
			// The UPMP serial is handed to InitTask only when it is non-empty; otherwise nothing
			// happens.
			if (tn != null && !tn.equals("")) {
				new InitTask(act).execute(new String[] { tn });
			}
		} else if (service.equals(ApiEndpoints.BOSS_SMTPAY_SUBMIT)) {
			String data = ResponseParser.getData(response);
			String paymentSn = ResponseParser.getJsonString(data, "payment_sn");
			Intent i = new Intent(act,
					Payment_EnterPassword.class);
			i.putExtra("dining", true);
			i.putExtra("payment_sn", paymentSn);
			i.putExtra("orderid", act.infoBean.getCode());
			// The amount shown is the money symbol plus whatever text the total view holds when
			// the reply arrives.
			i.putExtra("money", act.getResources().getString(
					R.string.money_symbol)
					+ act.actualTotalPrice.getText().toString());
			act.startActivity(i);
		}else if(service.equals(ApiEndpoints.FILMTICKET_PAY_GET_ORDER_STATUS)){  //验证出票
            String returnCode = ResponseParser.getReturnCode(response);
            String returnMessage = ResponseParser.getReturnMessage(response);
            // A non-zero code is used as the dialog title itself, next to the server's message.
            String title = returnCode;
            if(returnCode.equals("0")){//0代表成功
                title = "提示";
                returnMessage = "支付成功，影院正在出票，请在1分钟之后查看影院出票结果，谢谢！";
            }
            DialogUtil.showConfirmDialog(act, title, returnMessage, new ConfirmDialogClickListener(PayResponseCallback.this));
		}
		else if (service
				.equals(ApiEndpoints.BOSS_OJLBANK_QUERY_SIGN_LIST)) {
			ArrayList<SignBean> list = ResponseParser.parseSignList(response);
			PayQuickBean bean = new PayQuickBean();
			bean.setSignlist(list);
			bean.setProduct_code(act.infoBean.getProduce_code());
			bean.setAmount(act.actualTotalPrice.getText().toString());
			bean.setOrder_code(act.infoBean.getCode());
			bean.setPaychannel("PO_JLBANK");
			// A non-empty sign list goes straight to QuickPaySubmit; an empty one goes to
			// QuickPayUserSign first.
			if (list.size() > 0) {
				Intent intent = new Intent(act,
						QuickPaySubmit.class);
				intent.putExtra("data", bean);
				act.startActivity(intent);
			} else {
				Intent intent = new Intent(act,
						QuickPayUserSign.class);
				intent.putExtra("data", bean);
				act.startActivity(intent);
			}
		} else if (service.equals(ApiEndpoints.BOSS_PAY_SUBMIT)) {
			// The alipay flag, set by whichever pay listener was tapped, decides whether this
			// reply is treated as Alipay or WeChat.
			if (act.alipay) {
				String code = ResponseParser.getReturnCode(response);
				// Any return code other than "0" is not acted on.
				if ("0".equals(code)) {
					String data = ResponseParser.getData(response);
					String tn = ResponseParser.getJsonString(data,
							"securitypay_string");
					// A non-empty securitypay_string is paid through the Alipay SDK on a
					// background thread; an empty one falls back to loading submit_url in PayWeb.
					if (!"".equals(tn)) {
						new AlipayThread3(this, tn)
								.start();
					} else {
						String url = ResponseParser.getJsonString(data, "submit_url");
						Intent intent = new Intent(act, PayWeb.class);
						intent.putExtra("orderInfo", act.infoBean);
						intent.putExtra("url", url);
						act.startActivity(intent);
					}
				}

			} else {
				String appId = PrefsUtil.getConfig(act, "WXAppId");
				PrefsUtil.getConfig(act, "WXAppSecret");
				String mchKey = PrefsUtil.getConfig(act, "mch_key");
				IWXAPI api = WXAPIFactory.createWXAPI(act, appId, true);
				api.registerApp(appId);
				// The payment request is sent only when the WeChat app is installed and supports
				// the API.
				if (!api.isWXAppInstalled()) {
					DialogUtil.showToast(act, "没有安装微信");
				} else if (!api.isWXAppSupportAPI()) {
					DialogUtil.showToast(act, "没有安装微信");
				} else {
					String data = ResponseParser.getData(response);
					String wxres = ResponseParser.getJsonString(data, "wx_res");

					PayReq req = new PayReq();
					req.appId = ResponseParser.getJsonString(wxres, "appid");
					req.partnerId = ResponseParser.getJsonString(wxres, "mch_id");
					req.prepayId = ResponseParser.getJsonString(wxres, "prepay_id");
					req.packageValue = ResponseParser.getJsonString(wxres, "package");
					req.nonceStr = ResponseParser.getJsonString(wxres, "nonce_str");
					req.timeStamp = ResponseParser.getJsonString(wxres, "timeStamp");
					// The sign string joins the keys in alphabetical order with the merchant key
					// last, e.g.
					// appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=Q&timestamp=T&key=K,
					// and its MD5 is upper-cased.
					StringBuilder sb = new StringBuilder();
					sb.append("appid=").append(req.appId);
					sb.append("&noncestr=").append(req.nonceStr);
					sb.append("&package=").append("Sign=WXPay");
					sb.append("&partnerid=").append(req.partnerId);
					sb.append("&prepayid=").append(req.prepayId);
					sb.append("&timestamp=").append(req.timeStamp);
					sb.append("&key=").append(mchKey);
					req.sign = Md5Util.md5(sb.toString())
							.toUpperCase();

					api.sendReq(req);
				}
			}
		} else if (service.equals(ApiEndpoints.BOSS_ABC_SUBMIT)) {
			String data = ResponseParser.getData(response);
			String url = ResponseParser.getJsonString(data, "abc_form");
			Intent intent = new Intent(act, PayWeb.class);
			OrderInfoBean info = act.infoBean;
			// info refers to the activity's own bean, so setting the amount here also changes
			// act.infoBean.
			info.setAmount(act.actualTotalPrice.getText().toString());
			intent.putExtra("orderInfo", info);
			intent.putExtra("url", url);
			act.startActivity(intent);
		} else if (service.equals(ApiEndpoints.BOSS_MSPAY_SUBMIT)
				|| service.equals(ApiEndpoints.BOSS_MS_ABC_SUBMIT)
				|| service.equals(ApiEndpoints.BOSS_MS_CEB_SUBMIT)
				|| service.equals(ApiEndpoints.BOSS_MS_CCB_SUBMIT)
				|| service.equals(ApiEndpoints.BOSS_MS_ICBC_SUBMIT)
				|| service.equals(ApiEndpoints.BOSS_MS_BOC_SUBMIT)) {
			// All six bank-card submit replies share this branch; the method extra carries the
			// service name on to BankPay so the six stay distinguishable.
			String data = ResponseParser.getData(response);
			String paymentSn = ResponseParser.getJsonString(data, "payment_sn");
			String verifyFlag = ResponseParser.getJsonString(data, "verify_flag");
			Intent i = new Intent(act, BankPay.class);
			i.putExtra("payment_sn", paymentSn);
			i.putExtra("verify_flag", verifyFlag);
			i.putExtra("cardid", act.bankCard);
			i.putExtra("orderid", act.infoBean.getCode());
			i.putExtra("method", service);
			i.putExtra("money", act.getResources().getString(
					R.string.money_symbol)
					+ act.actualTotalPrice.getText().toString()
							.toString());
			act.startActivity(i);
		} else if (service.equals(ApiEndpoints.XD_PAYMENT_PAYMENT)) {
			// A payment reply opens the finish screen with payStatus 1 and the current total.
			Intent i = new Intent(act, PayWallet_PayFinishAct.class);
			i.putExtra("orderAmount",
					"￥"
							+ act.actualTotalPrice.getText().toString());
			i.putExtra("orderId", act.infoBean.getCode());
			i.putExtra("payStatus", 1);
			act.startActivity(i);
		} else if (service.equals(ApiEndpoints.BOSS_MCARD_SUBMIT)) {
			String data = ResponseParser.getData(response);
			String paymentSn = ResponseParser.getJsonString(data, "payment_sn");
			Intent i = new Intent(act,
					Payment_EnterPassword.class);
			i.putExtra("dining", true);
			i.putExtra("payment_sn", paymentSn);
			i.putExtra("orderid", act.infoBean.getCode());
			i.putExtra("fromCard", false);
			i.putExtra("money", act.getResources().getString(
					R.string.money_symbol)
					+ act.actualTotalPrice.getText().toString());
			act.startActivity(i);
		} else if (service.equals("xd.for_user.coupon.use")) {
			act.useCoupon = true;
			act.couponSelector.setImageResource(R.drawable.check_on);
			act.couponHint.setText(act.coupon.getTitle());
			if (act.discount_support.equals("1") && act.useMember) {
				act.memberSelector.setImageResource(R.drawable.check_off);
				act.useMember = false;
			}

			String data = ResponseParser.getData(response);
			act.actualTotalPrice.setText(ResponseParser.getJsonString(data,
					"order_amount"));
		} else if (service.equals("xd.for_user.order.discount")) {
			act.useMember = true;
			act.memberSelector.setImageResource(R.drawable.check_on);
			// Switching to member discount under discount_support "1" also clears the chosen
			// coupon and its hint.
			if (act.discount_support.equals("1") && act.useCoupon) {
				act.coupon = null;
				act.couponHint.setText("");
				act.couponSelector.setImageResource(R.drawable.check_off);
				act.useCoupon = false;
			}

			String data = ResponseParser.getData(response);
			act.actualTotalPrice.setText(ResponseParser.getJsonString(data,
					"order_amount"));
		} else if (service.equals("xd.for_user.coupon.back")) {
			act.finish();
		}
	}
}
