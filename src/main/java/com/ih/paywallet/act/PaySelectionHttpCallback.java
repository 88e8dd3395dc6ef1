/*
 * Receives the HTTP replies for the payment selection screen and dispatches on the endpoint name.
 * Depending on the endpoint, it fills the pay channel list, runs InitTask, opens the password,
 * bank pay, web or finish screen, or hands the order to the Alipay or WeChat SDK. It reads the
 * activity's shared fields, so the click listeners must set payTypeInt and bankCard before sending
 * their request. The pay-submit and bank-submit branches read those fields only when the reply
 * arrives. Endpoints not listed here are ignored.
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

class PaySelectionHttpCallback implements HttpCallback {

	final Pay_SelectionAct activity;

	PaySelectionHttpCallback(Pay_SelectionAct act) {
		this.activity = act;
	}

	@Override
	public void httpCallback(String method, String result) {

		// Channel-list reply: the screen is built with initView and initData before any channel is
		// added to it.
		if (method.equals(ApiEndpoints.BOSS_INFO_GET_PAY_CHANNELS)) {

			activity.initView();
			activity.initData();
			ArrayList<LabelBean> payChanneList = new ArrayList<LabelBean>();
			activity.loader = ImageLoader.getInstance();
			// For the appkey "630065", the bank cards are parsed and shown first, and the channels
			// come from the nested parser. Every other appkey uses the flat channel parser.
			if (activity.appkey.equals("630065")) {
				ArrayList<ArticleBean> bankCards = ResponseParser.parseBankCards(result);
				activity.addMSCardView(bankCards);
				payChanneList = ResponseParser.parseNestedPayChannels(result);
			} else {
				payChanneList = ResponseParser.parsePayChannels(result);
			}
			// Each parsed channel is added to the screen in the order the response lists it.
			for (int i = 0; i < payChanneList.size(); i++) {
				LabelBean bean = payChanneList.get(i);
				activity.setPayChannel(bean);
			}
			// The empty-state view is visible only when no channel was parsed, and it is hidden
			// otherwise.
			if (payChanneList.size() == 0) {
				activity.findViewById(R.id.pay_channel_empty).setVisibility(View.VISIBLE);
			} else {
				activity.findViewById(R.id.pay_channel_empty)
						.setVisibility(View.GONE);

			}
		} else if (method.equals(ApiEndpoints.BOSS_UPMP_SUBMIT)) {
			// A null or empty serial number starts nothing, and the user stays on this screen with
			// no message.
			String tn = ResponseParser.getUpmpSn(result);
			if (tn != null && !tn.equals(""))
				new InitTask(activity).execute(tn);
		} else if (method.equals(ApiEndpoints.BOSS_SMTPAY_SUBMIT)) {
			// Wallet pay reply: the payment_sn from the data object goes to the password screen,
			// together with the order code and the amount prefixed by the money_prefix string
			// resource.
			String content = ResponseParser.getData(result);
			String paymentSn = ResponseParser.getJsonString(content, "payment_sn");
			Intent intent = new Intent(activity, Payment_EnterPassword.class);
			intent.putExtra("payment_sn", paymentSn);
			intent.putExtra("orderid", activity.infoBean.getCode());
			String string = activity.getResources().getString(R.string.money_prefix);
			intent.putExtra("money", string + activity.infoBean.getAmount());
			activity.startActivity(intent);
		} else if (method.equals(ApiEndpoints.FILMTICKET_PAY_GET_ORDER_STATUS)) {
			// A code of "0" is replaced by a fixed title and success text. Any other code is shown
			// as the dialog title with the server's message. Confirming the dialog finishes this
			// activity.
			String code = ResponseParser.getReturnCode(result);
			String message = ResponseParser.getReturnMessage(result);

			if (code.equals("0")) {
				code = "提示";
				message = "支付成功，影院正在出票，请在1分钟之后查看影院出票结果，谢谢！";
			}
			DialogUtil.showConfirmDialog(activity, code, message,
					new PayDialogConfirmListener(this));
		} else if (method.equals(ApiEndpoints.BOSS_OJLBANK_QUERY_SIGN_LIST)) {
			// The bean carries the sign list and the order details, with the channel fixed to
			// PO_JLBANK. It goes to the quick pay submit screen when at least one sign entry
			// exists, and to the user sign screen when the list is empty.
			ArrayList<SignBean> signList = ResponseParser.parseSignList(result);
			PayQuickBean bean = new PayQuickBean();
			bean.setSignlist(signList);
			bean.setProduct_code(activity.infoBean.getProduce_code());
			bean.setAmount(activity.infoBean.getAmount());
			bean.setOrder_code(activity.infoBean.getCode());
			bean.setPaychannel("PO_JLBANK");
			if (signList.size() > 0) {
				Intent intent = new Intent(activity, QuickPaySubmit.class);
				intent.putExtra("data", bean);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent(activity, QuickPayUserSign.class);
				intent.putExtra("data", bean);
				activity.startActivity(intent);
			}
		} else if (method.equals(ApiEndpoints.BOSS_PAY_SUBMIT)) {
			// One endpoint serves Alipay, WeChat and credit payments. The payTypeInt value set by
			// the clicked listener picks the branch, and any other value does nothing.
			if (activity.payTypeInt == activity.Alipay) {
				String code = ResponseParser.getReturnCode(result);
				// A non-zero return code ends here without any message.
				if ("0".equals(code)) {
					// go alipay
					String data = ResponseParser.getData(result);
					final String payInfo = ResponseParser.getJsonString(data,
							"securitypay_string");
					// A non-empty securitypay_string goes to the Alipay SDK on a worker thread.
					// Otherwise the submit_url from the same data object is opened in PayWeb.
					if (!"".equals(payInfo)) {
						Thread payThread = new AlipayThread(this,payInfo);
						payThread.start();
					} else {
						String url = ResponseParser.getJsonString(data, "submit_url");
						Intent intent = new Intent(activity, PayWeb.class);
						intent.putExtra("orderInfo", activity.infoBean);
						intent.putExtra("url", url);
						activity.startActivity(intent);
					}
				}

			} else if (activity.payTypeInt == activity.WeChat) {
				// The WeChat app id and secret come from stored preferences. The SDK is registered
				// with that app id before the install and API-support checks, and either failed
				// check shows the same toast and stops.
				String appid = PrefsUtil.getString(activity, "WXAppId");
				String appSecret = PrefsUtil.getString(activity, "WXAppSecret");
				IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, appid, true);
				msgApi.registerApp(appid);
				if (!msgApi.isWXAppInstalled()) {
					DialogUtil.showToast(activity, "没有安装微信");
					return;
				}
				if (!msgApi.isWXAppSupportAPI()) {
					DialogUtil.showToast(activity, "没有安装微信");
					return;
				}
				// The prepay fields are read from the wx_res object nested inside data.
				String content = ResponseParser.getData(result);
				content = ResponseParser.getJsonString(content, "wx_res");
				PayReq req = new PayReq();
				req.appId = ResponseParser.getJsonString(content, "appid");
				req.partnerId = ResponseParser.getJsonString(content, "mch_id");
				req.prepayId = ResponseParser.getJsonString(content, "prepay_id");
				req.packageValue = ResponseParser.getJsonString(content, "package");
				req.nonceStr = ResponseParser.getJsonString(content, "nonce_str");
				req.timeStamp = ResponseParser.getJsonString(content, "timeStamp");

				// The fields are joined in the key order shown, with package set to the literal
				// Sign=WXPay, and the secret is appended as key. The result is then MD5-hashed and
				// upper-cased, for example
				// appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=R&timestamp=T&key=S.
				String appSign = "appid=" + req.appId + "&noncestr="
						+ req.nonceStr + "&package=Sign=WXPay&partnerid="
						+ req.partnerId + "&prepayid=" + req.prepayId
						+ "&timestamp=" + req.timeStamp + "&key=" + appSecret;
				appSign = Md5Util.md5(appSign).toUpperCase();
				req.sign = appSign;

				msgApi.sendReq(req);
			} else if (activity.payTypeInt == activity.Credit) {
				// Credit reply: goes to the same password screen as wallet pay, with an added
				// Credit flag set to true.
				String content = ResponseParser.getData(result);
				String paymentSn = ResponseParser.getJsonString(content, "payment_sn");
				Intent intent = new Intent(activity, Payment_EnterPassword.class);
				intent.putExtra("payment_sn", paymentSn);
				intent.putExtra("Credit", true);
				intent.putExtra("orderid", activity.infoBean.getCode());
				intent.putExtra("money", activity.getResources().getString(R.string.money_prefix)
						+ activity.infoBean.getAmount());
				activity.startActivity(intent);
			}

		} else if (method.equals(ApiEndpoints.BOSS_ABC_SUBMIT)) {
			// ABC reply: the abc_form value from data is handed to PayWeb as its url.
			String content = ResponseParser.getData(result);
			String abc_form = ResponseParser.getJsonString(content, "abc_form");
			Intent intent = new Intent(activity, PayWeb.class);
			intent.putExtra("orderInfo", activity.infoBean);
			intent.putExtra("url", abc_form);
			activity.startActivity(intent);
		} else if (method.equals(ApiEndpoints.BOSS_MSPAY_SUBMIT)
				|| method.equals(ApiEndpoints.BOSS_MS_ABC_SUBMIT)
				|| method.equals(ApiEndpoints.BOSS_MS_CEB_SUBMIT)
				|| method.equals(ApiEndpoints.BOSS_MS_CCB_SUBMIT)
				|| method.equals(ApiEndpoints.BOSS_MS_ICBC_SUBMIT)
				|| method.equals(ApiEndpoints.BOSS_MS_BOC_SUBMIT)) {
			// All six bank submit endpoints share this handler. The endpoint name is passed on as
			// the method extra, together with the card stored by the bank card listener and the
			// verify_flag from the reply.
			String content = ResponseParser.getData(result);
			String paymentSn = ResponseParser.getJsonString(content, "payment_sn");
			String verifyFlag = ResponseParser.getJsonString(content, "verify_flag");
			Intent intent = new Intent(activity, BankPay.class);
			intent.putExtra("payment_sn", paymentSn);
			intent.putExtra("verify_flag", verifyFlag);
			intent.putExtra("cardid", activity.bankCard);
			intent.putExtra("orderid", activity.infoBean.getCode());
			intent.putExtra("method", method);
			String string = activity.getResources().getString(R.string.money_prefix);
			intent.putExtra("money", string + activity.infoBean.getAmount());
			activity.startActivity(intent);
		} else if (method.equals(ApiEndpoints.XD_PAYMENT_PAYMENT)) {
			// The finish screen gets the amount with a literal ￥ prefix instead of the
			// money_prefix resource, plus payStatus 1. The response body is not read.
			Intent intent = new Intent(activity, PayWallet_PayFinishAct.class);
			intent.putExtra("orderAmount", "￥" + activity.infoBean.getAmount());
			intent.putExtra("orderId", activity.infoBean.getCode());
			intent.putExtra("payStatus", 1);
			activity.startActivity(intent);
		} else if (method.equals(ApiEndpoints.BOSS_MCARD_SUBMIT)) {
			// Member card reply: goes to the same password screen as wallet pay, with a fromCard
			// flag set to true.
			String content = ResponseParser.getData(result);
			String paymentSn = ResponseParser.getJsonString(content, "payment_sn");
			Intent intent = new Intent(activity, Payment_EnterPassword.class);
			intent.putExtra("payment_sn", paymentSn);
			intent.putExtra("orderid", activity.infoBean.getCode());
			intent.putExtra("fromCard", true);
			String string = activity.getResources().getString(R.string.money_prefix);
			intent.putExtra("money", string + activity.infoBean.getAmount());
			activity.startActivity(intent);
		}
	}
}
