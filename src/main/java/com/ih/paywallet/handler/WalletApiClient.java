package com.ih.paywallet.handler;

import android.app.Activity;

import com.ih.impl.callback.HttpCallback;
import com.ih.impl.util.PrefsUtil;
import com.ih.impl.util.RequestLogger;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one parameter map per wallet API method and passes it to sendRequest or
 * sendSilentRequest. Almost every call reads the session id from PrefsUtil at call time, so a new
 * login applies to the next request without rebuilding this object. Keys are sent exactly as
 * written, and their spelling differs between endpoints ("appkey" vs "app_key", "paychannel" vs
 * "pay_channel"), so keep each key as it is.
 */
public class WalletApiClient {
	private HttpCallback config;
	private Activity activity;
	/**
	 * The activity is the context for every PrefsUtil read and is handed to each
	 * WalletHttpAsyncTask. The same callback instance goes to the task of every request made
	 * through this object.
	 */
	public WalletApiClient(Activity paramActivity, HttpCallback paramHttpConfig)
	{
		this.activity = paramActivity;
		this.config = paramHttpConfig;
	}

	public void queryOrderStatus(String paramString1, String paramString2)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("orderid_type", paramString1);
		localHashMap.put("orderid", paramString2);
		sendRequest(ApiEndpoints.USER_WALLET_CHECK_ID, localHashMap);
	}

	public void submitCredentials(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("orderid_type", paramString2);
		localHashMap.put("orderid", paramString3);
		localHashMap.put("username", paramString4);
		// The raw password is never put in the map, only the result of CommonUtils.hashString. The
		// same holds for every "password" and "pay_pwd" field in this class.
		localHashMap.put("password", CommonUtils.hashString(paramString5));
		localHashMap.put("token", paramString1);
		sendRequest(ApiEndpoints.USER_WALLET_REGISTER_ONLINE, localHashMap);
	}

	public void getWalletInfo()
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		sendRequest(ApiEndpoints.CARDCENTER_CARD_GET_BALANCE, localHashMap);
	}

	public void queryUserCode()
	{
		HashMap localHashMap = new HashMap();
		// No session id is sent here; the only parameter is the usercode stored in preferences.
		localHashMap.put("usercode", PrefsUtil.getString(this.activity, "usercode"));
		sendRequest(ApiEndpoints.CARDCENTER_CARD_LOCK_OFF_PASSWORD, localHashMap);
	}

	public void rechargeForUser(String paramString1, String paramString2)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("amount", paramString2);
		localHashMap.put("m_usercode", paramString1);
		// Some method names are string literals rather than ApiEndpoints constants, so searching
		// ApiEndpoints alone will not find every endpoint this class calls.
		sendRequest("xd.for_user.payment.recharge", localHashMap);
	}

	public void rechargeMerchant(String paramString1, String paramString2)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("amount", paramString2);
		localHashMap.put("merchant_id", paramString1);
		sendRequest("xd.for_user.payment.rechargeNM", localHashMap);
	}

	public void rechargeByCardNm(String paramString1, String paramString2, String paramString3)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		// The card string carries the CVN as its last three characters. For "6222000012345678123"
		// (19 chars), card_no is "6222000012345678" and cvn is "123". Input shorter than three
		// characters throws StringIndexOutOfBoundsException, and null throws NullPointerException.
		int i = paramString2.length();
		localHashMap.put("card_no", paramString2.substring(0, i - 3));
		localHashMap.put("cvn", paramString2.substring(i - 3, i));
		localHashMap.put("merchant_id", paramString1);
		localHashMap.put("usercode", PrefsUtil.getString(this.activity, "usercode"));
		// pwd is derived from the entered value and the PUBLIC_KEY stored in preferences through
		// CommonUtils.lookupUpperCase, not through hashString as the password fields are.
		localHashMap.put("pwd", CommonUtils.lookupUpperCase(paramString3, PrefsUtil.getString(this.activity, "PUBLIC_KEY")));
		sendRequest("xd.for_user.payment.rechargeCardNM", localHashMap);
	}

	public void queryBills(String paramString1, String paramString2)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("start_date", paramString1);
		localHashMap.put("end_date", paramString2);
		// Fixed limit of 30. queryBillRange calls the same endpoint but lets the caller choose
		// page and count.
		localHashMap.put("limit", "30");
		sendRequest(ApiEndpoints.CARDCENTER_CARD_GET_LOGS, localHashMap);
	}

	public void fetchBalance()
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		sendRequest(ApiEndpoints.BOSS_INFO_GET_DEPOSIT_CHANNELS, localHashMap);
	}

	public void fetchAccountStatus()
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		sendRequest(ApiEndpoints.BOSS_INFO_GET_REPAYMENT_CHANNELS, localHashMap);
	}

	public void bindBankCard(String paramString1, String paramString2)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		// Same split as rechargeByCardNm: the last three characters become cvn, and the first
		// argument needs at least three characters.
		int i = paramString1.length();
		localHashMap.put("card_no", paramString1.substring(0, i - 3));
		localHashMap.put("cvn", paramString1.substring(i - 3, i));
		localHashMap.put("pwd", CommonUtils.lookupUpperCase(paramString2, PrefsUtil.getString(this.activity, "PUBLIC_KEY")));
		sendRequest(ApiEndpoints.BOSS_DEPOSIT_PREPAID_CARD, localHashMap);
	}

	public void rechargeByCard(String paramString1, String paramString2, String paramString3)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		// Same last-three-characters split; here the card string is the first argument and the
		// password the second.
		int i = paramString1.length();
		localHashMap.put("card_no", paramString1.substring(0, i - 3));
		localHashMap.put("cvn", paramString1.substring(i - 3, i));
		localHashMap.put("m_usercode", paramString3);
		localHashMap.put("usercode", PrefsUtil.getString(this.activity, "usercode"));
		localHashMap.put("pwd", CommonUtils.lookupUpperCase(paramString2, PrefsUtil.getString(this.activity, "PUBLIC_KEY")));
		sendRequest("xd.for_user.payment.rechargeCard", localHashMap);
	}

	public void queryUserLevel(String paramString)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("m_usercode", paramString);
		// Goes through sendSilentRequest, which differs from sendRequest only in the extra false
		// passed to the task constructor.
		sendSilentRequest("ih.xdining.user.level", localHashMap);
	}

	public void submitOrderPayment(String paramString1, String paramString2, String username)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("orderid_type", paramString1);
		localHashMap.put("orderid", paramString2);
		localHashMap.put("username", username);
		sendRequest(ApiEndpoints.MALL_PAYMENT_GET_ORDER_INFO, localHashMap);
	}

	public void fetchRecordPage(int pageNum)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		// The page number is sent as a decimal string, e.g. 3 becomes "3".
		localHashMap.put("page_num", "" + pageNum);
		sendRequest(ApiEndpoints.CARDCENTER_CARD_GET_ALL_LOGS, localHashMap);
	}

	public void verifyPaymentPassword(String paramString)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("password", CommonUtils.hashString(paramString));
		sendRequest(ApiEndpoints.CARDCENTER_CARD_CHECK_PAY_PASSWORD, localHashMap);
	}

	public void setPaymentPassword(String paramString1, String paramString2)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("password", CommonUtils.hashString(paramString2));
		localHashMap.put("token", paramString1);
		sendRequest(ApiEndpoints.CARDCENTER_CARD_SET_OFF_PASSWORD, localHashMap);
	}

	public void startRecharge(String paramString1, String paramString2)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("amount", paramString1);
		localHashMap.put("paychannel", paramString2);
		sendRequest(ApiEndpoints.BOSS_DEPOSIT_UPMP_SUBMIT, localHashMap);
	}

	public void startAlipayPay(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		// The pay channel is fixed here, so callers cannot choose another channel through this
		// method.
		localHashMap.put("paychannel", "PO_ALIPAY");
		localHashMap.put("channel_id", PrefsUtil.getString(this.activity, "app_channel"));
		localHashMap.put("pay_method", paramString1);
		localHashMap.put("amount", paramString2);
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("return_url", paramString3);
		localHashMap.put("goods_name", paramString4);
		localHashMap.put("goods_desc", paramString5);
		sendRequest(ApiEndpoints.BOSS_DEPOSIT_SUBMIT, localHashMap);
	}

	public void queryBillRange(String paramString1, String paramString2, int paramInt1, int paramInt2)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		// code is always sent as an empty string; page and count are the caller's integers as
		// decimal strings.
		localHashMap.put("code", "");
		localHashMap.put("start_date", paramString1);
		localHashMap.put("end_date", paramString2);
		localHashMap.put("page", "" + paramInt1);
		localHashMap.put("count", "" + paramInt2);
		sendRequest(ApiEndpoints.CARDCENTER_CARD_GET_LOGS, localHashMap);
	}

	public void payWithPassword(String paramString1, String paramString2)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("payment_sn", paramString1);
		localHashMap.put("password", CommonUtils.hashString(paramString2));
		sendRequest(ApiEndpoints.BOSS_SMTPAY_BALANCE_PAY, localHashMap);
	}

	public void payWithPasswordType(String paramString1, String paramString2)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("payment_sn", paramString1);
		// password_type is always "0" here, while payOrderWithPassword sends pwd_type "1".
		localHashMap.put("password_type", "0");
		localHashMap.put("password", CommonUtils.hashString(paramString2));
		sendRequest(ApiEndpoints.BOSS_MCARD_BALANCE_PAY, localHashMap);
	}

	public void queryPhoneInfo(String phone)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("phone", phone);
		sendRequest(ApiEndpoints.USER_WALLET_GET_PAYEE_BY_PHONE, localHashMap);
	}

	public void queryUserByName(String paramString)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("username", paramString);
		sendRequest(ApiEndpoints.USER_AUTH_EXIST_USERNAME_EX, localHashMap);
	}

	public void submitTransfer(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("payee_phone", paramString1);
		localHashMap.put("payee_name", paramString2);
		// Only this amount goes through CommonUtils.yuanToFen; the other amount fields in this
		// class are sent as the caller passes them.
		localHashMap.put("amount", CommonUtils.yuanToFen(paramString3));
		// Optional fields are added only when non-null and non-empty, so the server sees the key
		// missing rather than empty. The same pattern repeats in the methods below.
		if ((paramString4 != null) && (paramString4.length() > 0)) {
			localHashMap.put("comment", paramString4);
		}
		if ((paramString6 != null) && (paramString6.length() > 0)) {
			localHashMap.put("order_code", paramString6);
		}
		if ((paramString5 != null) && (paramString5.length() > 0)) {
			localHashMap.put("product_code", paramString5);
		}
		sendRequest(ApiEndpoints.BOSS_SMTTRANSFER_SUBMIT, localHashMap);
	}

	public void confirmTransferPayment(String paramString1, String paramString2, String paramString3, String paramString4)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("payment_sn", paramString1);
		localHashMap.put("password", CommonUtils.hashString(paramString2));
		if ((paramString4 != null) && (paramString4.length() > 0)) {
			localHashMap.put("order_code", paramString4);
		}
		if ((paramString3 != null) && (paramString3.length() > 0)) {
			localHashMap.put("product_code", paramString3);
		}
		sendRequest(ApiEndpoints.BOSS_SMTTRANSFER_CONFIRM, localHashMap);
	}

	public void applyRefund(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("product_code", paramString1);
		localHashMap.put("order_code", paramString2);
		localHashMap.put("amount", paramString3);
		if ((paramString4 != null) && (paramString4.length() > 0)) {
			localHashMap.put("rep_usercode", paramString4);
		}
		if ((paramString5 != null) && (paramString5.length() > 0)) {
			localHashMap.put("rep_userphone", paramString5);
		}
		sendRequest(ApiEndpoints.BOSS_PAY_REPLACE_APPLY, localHashMap);
	}


	public void payOrder(String paramString1, String paramString2, String paramString3, String paramString4)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		localHashMap.put("product_code", paramString1);
		localHashMap.put("order_code", paramString2);
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("paychannel", paramString4);
		// amount is left out when null or empty, so it is optional for this endpoint.
		if ((paramString3 != null) && (paramString3.length() > 0)) {
			localHashMap.put("amount", paramString3);
		}
		sendRequest(ApiEndpoints.BOSS_UPMP_SUBMIT, localHashMap);
	}

	public void prepayByChannel(String paramString1, String paramString2)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("paychannel", paramString2);
		localHashMap.put("amount", paramString1);
		sendRequest(ApiEndpoints.BOSS_REPAYMENT_SUBMIT, localHashMap);
	}

	public void payWithDescription(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		localHashMap.put("product_code", paramString2);
		localHashMap.put("order_description", paramString1);
		localHashMap.put("order_code", paramString3);
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("paychannel", paramString5);
		if ((paramString4 != null) && (paramString4.length() > 0)) {
			localHashMap.put("amount", paramString4);
		}
		sendRequest(ApiEndpoints.BOSS_UPMP_SUBMIT, localHashMap);
	}

	public void payByChannel(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		// This endpoint takes "pay_channel" with an underscore, unlike payOrder's "paychannel".
		localHashMap.put("pay_channel", paramString8);
		localHashMap.put("pay_method", paramString1);
		localHashMap.put("product_code", paramString2);
		localHashMap.put("order_code", paramString3);
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("return_url", paramString4);
		localHashMap.put("goods_name", paramString5);
		localHashMap.put("goods_desc", paramString6);
		if ((paramString7 != null) && (paramString7.length() > 0)) {
			localHashMap.put("amount", paramString7);
		}
		sendRequest(ApiEndpoints.BOSS_PAY_SUBMIT, localHashMap);
	}

	/**
	 * The first argument is the order code and the second the product code, the reverse of
	 * payOrder. The channel is fixed to PB_SMT.
	 */
	public void payBySmt(String paramString1, String paramString2, String paramString3)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("app_key", PrefsUtil.getString(this.activity, "app_key"));
		localHashMap.put("product_code", paramString2);
		localHashMap.put("order_code", paramString1);
		localHashMap.put("pay_channel", "PB_SMT");
		if ((paramString3 != null) && (paramString3.length() > 0)) {
			localHashMap.put("amount", paramString3);
		}
		sendRequest(ApiEndpoints.BOSS_SMTPAY_SUBMIT, localHashMap);
	}

	/**
	 * Same argument order as payBySmt: order code first, product code second. The channel is fixed
	 * to PB_CREDIT.
	 */
	public void payByCredit(String paramString1, String paramString2)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("app_key", PrefsUtil.getString(this.activity, "app_key"));
		localHashMap.put("product_code", paramString2);
		localHashMap.put("order_code", paramString1);
		localHashMap.put("pay_channel", "PB_CREDIT");
		sendRequest(ApiEndpoints.BOSS_PAY_SUBMIT, localHashMap);
	}

	public void checkProductReplace(String paramString, boolean paramBoolean)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("app_key", PrefsUtil.getString(this.activity, "app_key"));
		localHashMap.put("product_code", paramString);
		// true is sent as "1" and false as "0".
		localHashMap.put("from_replace", paramBoolean ? "1" : "0");
		localHashMap.put("channel_id", PrefsUtil.getString(this.activity, "app_channel"));
		sendRequest(ApiEndpoints.BOSS_INFO_GET_PAY_CHANNELS, localHashMap);
	}

	public void queryOrderById(String paramString)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		// The key is "orderId" in camel case, unlike the snake-case keys elsewhere.
		localHashMap.put("orderId", paramString);
		sendRequest(ApiEndpoints.FILMTICKET_PAY_GET_ORDER_STATUS, localHashMap);
	}

	public void queryBillTab(String paramString1, String paramString2, int pageNum)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("bill_type", paramString1);
		localHashMap.put("tab_id", paramString2);
		// Page size is fixed at 20; page_num is the caller's number as a string.
		localHashMap.put("page_size", 20 + "");
		localHashMap.put("page_num", pageNum + "");
		sendRequest(ApiEndpoints.BOSS_BILL_GET, localHashMap);
	}

	public void queryBillDetail(String paramString1, String paramString2, String paramString3, String paramString4)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("bill_type", paramString1);
		localHashMap.put("ordercode", paramString2);
		localHashMap.put("payment_sn", paramString4);
		localHashMap.put("product_code", paramString3);
		sendRequest(ApiEndpoints.BOSS_BILL_GET_DETAIL, localHashMap);
	}

	public void terminateSign(String signNo)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		localHashMap.put("channel_id", PrefsUtil.getString(this.activity, "app_channel"));
		localHashMap.put("sign_no", signNo);
		sendRequest(ApiEndpoints.BOSS_OJLBANK_TERMINATE, localHashMap);
	}

	public void submitPaymentSign(String payChannel, String cardNo, String username, String phone, String idType, String idNo, String ext)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		localHashMap.put("channel_id", PrefsUtil.getString(this.activity, "app_channel"));
		localHashMap.put("paychannel", payChannel);
		localHashMap.put("card_no", cardNo);
		localHashMap.put("user_name", username);
		localHashMap.put("mobile_no", phone);
		localHashMap.put("paper_type", idType);
		localHashMap.put("paper_no", idNo);
		localHashMap.put("card_type", ext);
		sendRequest(ApiEndpoints.BOSS_OJLBANK_SIGN, localHashMap);
	}

	public void queryChannelInfo()
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		localHashMap.put("channel_id", PrefsUtil.getString(this.activity, "app_channel"));
		sendRequest(ApiEndpoints.BOSS_OJLBANK_QUERY_SIGN_LIST, localHashMap);
	}

	public void payWithSignNo(String payChannel, String signNo, String amount)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		localHashMap.put("paychannel", payChannel);
		localHashMap.put("amount", amount);
		localHashMap.put("sign_no", signNo);
		sendRequest(ApiEndpoints.BOSS_DEPOSIT_SUBMIT_ALT, localHashMap);
	}

	public void confirmPayment(String paychannel, String paymentSn, String password, String verifyCode)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("paychannel", paychannel);
		localHashMap.put("payment_sn", paymentSn);
		localHashMap.put("password", CommonUtils.hashString(password));
		localHashMap.put("verify_code", verifyCode);
		sendRequest(ApiEndpoints.BOSS_DEPOSIT_CONFIRM, localHashMap);
	}

	public void payWithSignedAgreement(String paychannel, String paymentSn, String product_code, String order_code)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		localHashMap.put("paychannel", paychannel);
		localHashMap.put("product_code", product_code);
		localHashMap.put("order_code", order_code);
		// The paymentSn argument is sent under the sign_no key.
		localHashMap.put("sign_no", paymentSn);
		sendRequest(ApiEndpoints.BOSS_PAY_SUBMIT_ALT, localHashMap);
	}

	public void applyPromotion(String orderId, String promotionCode)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("order_id", orderId);
		localHashMap.put("promotion_code", promotionCode);
		sendRequest(ApiEndpoints.CBSTICKET_PROMOTION_PAY, localHashMap);
	}

	public void submitPaymentForm(String product_id, String orderid, String username, String paytype, String payUrl)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("product_code", product_id);
		localHashMap.put("order_code", orderid);
		localHashMap.put("account", username);
		localHashMap.put("pay_channel", paytype);
		localHashMap.put("order_code", orderid);
		// The endpoint comes from the caller's payUrl, not from ApiEndpoints.
		sendRequest(payUrl, localHashMap);
	}

	public void queryAccountSettings()
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		sendRequest(ApiEndpoints.USER_AUTH_GET_PROFILE, localHashMap);
	}

	public void updateProfile(String paramString1, String paramString2, String paramString3)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("name", paramString1);
		localHashMap.put("address", paramString2);
		sendRequest(ApiEndpoints.USER_AUTH_SET_PROFILE, localHashMap);
	}

	public void updateProfileMessage(String paramString1, String paramString2, String paramString3)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("message", paramString1);
		localHashMap.put("avatar", paramString2);
		localHashMap.put("name", paramString3);
		sendRequest(ApiEndpoints.USER_AUTH_SET_PROFILE, localHashMap);
	}

	public void updateAvatar(String paramString)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("avatar", paramString);
		sendRequest(ApiEndpoints.USER_AUTH_SET_PROFILE, localHashMap);
	}

	public void confirmTransfer(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String ext)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("payment_sn", paramString1);
		localHashMap.put("account", paramString5);
		localHashMap.put("transaction_id", paramString3);
		if ((paramString4 != null) && (paramString4.length() > 0)) {
			localHashMap.put("verify_code", paramString4);
		}
		// The endpoint is the caller-supplied ext string. verify_code is added only when
		// non-empty, but payment_sn, account and transaction_id are always present.
		sendRequest(ext, localHashMap);
	}

	public void queryPaymentStatus(String paymentSn)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("payment_sn", paymentSn);
		sendRequest(ApiEndpoints.BOSS_RESEND_OTP, localHashMap);
	}

	public void listCoupons(String amount, String remark, ArrayList<String> picList, String avatar, String place)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("amount", amount);
		// remark, avatar, place and picList must be non-null, because length() and size() are
		// called on them directly.
		if (remark.length() > 0) {
			localHashMap.put("remark", remark);
		}
		// The avatar argument is added only when both it and place are non-empty.
		if ((avatar.length() > 0) && (place.length() > 0)) {
			localHashMap.put("repay_amount ", avatar);
		}
		String photo = PrefsUtil.getString(this.activity, "userImageUrl");
		// The stored profile image URL is sent as avatar unless preferences hold the marker
		// "___no_data___".
		if (!photo.equals("___no_data___")) {
			localHashMap.put("avatar", photo);
		}
		// An empty picList leaves pic_list out. Otherwise each URL becomes {"id": index, "url":
		// url}, so ["a","b"] gives [{"id":0,"url":"a"},{"id":1,"url":"b"}].
		if (picList.size() > 0)
		{
			JSONArray jsonArray = new JSONArray();
			try
			{
				for (int i = 0; i < picList.size(); i++)
				{
					JSONObject localJsonObject = new JSONObject();
					localJsonObject.put("id", i);
					localJsonObject.put("url", (String)picList.get(i));
					jsonArray.put(i, localJsonObject);
				}
			}
			catch (JSONException e)
			{
				// On JSONException, the entries built so far are still sent as pic_list.
				e.printStackTrace();
			}
			localHashMap.put("pic_list", jsonArray.toString());
		}
		sendRequest(ApiEndpoints.BOSS_BILL_SUBMIT_PUBLIC, localHashMap);
	}

	public void submitTransferWithImages(String amount, String remark, String phone, ArrayList<String> picList, String refUsername, String refUsercode)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("amount", amount);
		// Unlike listCoupons, remark, phone and both ref fields are always sent, even when empty.
		localHashMap.put("remark", remark);
		localHashMap.put("phone", phone);
		localHashMap.put("ref_usercode", refUsercode);
		localHashMap.put("ref_username", refUsername);
		String photo = PrefsUtil.getString(this.activity, "userImageUrl");
		if (!photo.equals("___no_data___")) {
			localHashMap.put("avatar", photo);
		}
		if (picList.size() > 0)
		{
			JSONArray jsonArray = new JSONArray();
			try
			{
				for (int i = 0; i < picList.size(); i++)
				{
					JSONObject localJsonObject = new JSONObject();
					localJsonObject.put("id", i);
					localJsonObject.put("url", (String)picList.get(i));
					jsonArray.put(i, localJsonObject);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			localHashMap.put("pic_list", jsonArray.toString());
		}
		sendRequest(ApiEndpoints.BOSS_BILL_SUBMIT_PRIVATE, localHashMap);
	}


	public void payWithChannelCode(String payMethod, String productCode, String orderCode, String channelCode, String customerIp, String returnUrl)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		localHashMap.put("paychannel", channelCode);
		localHashMap.put("channel_id", PrefsUtil.getString(this.activity, "app_channel"));
		localHashMap.put("product_code", productCode);
		localHashMap.put("order_code", orderCode);
		localHashMap.put("customer_ip", customerIp);
		localHashMap.put("return_url", returnUrl);
		localHashMap.put("pay_method", payMethod);
		sendRequest(ApiEndpoints.BOSS_ABC_SUBMIT, localHashMap);
	}

	public void confirmPayPassword(String paychannel, String paymentSn, String password, String verifyCode, String transactionId)
	{

		HashMap<String,String> localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("paychannel", paychannel);
		localHashMap.put("payment_sn", paymentSn);
		localHashMap.put("password", CommonUtils.hashString(password));
		// verify_code is left out when null or empty, but transaction_id is always sent.
		if ((verifyCode != null) && (verifyCode.length() > 0)) {
			localHashMap.put("verify_code", verifyCode);
		}
		localHashMap.put("transaction_id", transactionId);

		sendRequest(ApiEndpoints.BOSS_PAY_CONFIRM, localHashMap);
	}

	public void fetchFirstPage()
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		// Always asks for page 1 with 20 entries.
		localHashMap.put("page_size", "20");
		localHashMap.put("page_num", "1");
		sendRequest(ApiEndpoints.BOSS_BILL_GET_RECENT_TRANSFERS, localHashMap);
	}

	public void payOrderWithPassword(String paramString1, String paramString2, String usercode)
	{
		HashMap<String, String> localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("order_sn", paramString1);
		localHashMap.put("pay_pwd", CommonUtils.hashString(paramString2));
		localHashMap.put("m_usercode", usercode);
		localHashMap.put("pwd_type", "1");
		sendRequest(ApiEndpoints.XD_PAYMENT_PAYMENT, localHashMap);
	}

	public void queryPayResult(String paramString1, String paramString2, String paramString3)
	{
		HashMap<String, String> localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("order_code", paramString1);
		// The first, second and third arguments map to order_code, paychannel and product_code,
		// and the request goes to CARD_PAY_SUBMIT.
		localHashMap.put("product_code", paramString3);
		localHashMap.put("paychannel", paramString2);
		sendRequest(ApiEndpoints.BOSS_MCARD_SUBMIT, localHashMap);
	}

	public void queryBillsByReferral(String paramString, int paramInt)
	{
		HashMap<String, String> localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("ref_usercode", paramString);
		localHashMap.put("page_num", "" + paramInt);
		// Silent variant, as in queryUserLevel.
		sendSilentRequest(ApiEndpoints.BOSS_BILL_GET_TRANSFER_RECORDS, localHashMap);
	}

	/**
	 * Shared sender for all methods except the silent ones.
	 */
	protected void sendRequest(String param, HashMap<String, String> map)
	{
		// The base URL is read from preferences on every call, so changing "url_api" affects the
		// next request.
		String url = PrefsUtil.getString(this.activity, "url_api");
		// The request is logged before the task starts, whatever its outcome.
		RequestLogger.log(this.activity, url, param, map);
		// A new task is created per call because an AsyncTask instance can be executed only once.
		WalletHttpAsyncTask localWalletHttpAsyncTask = new WalletHttpAsyncTask(this.activity, this.config);
		Boolean needAsyncCallBack = Boolean.valueOf(false);
		String staticParam = "";
		// The task receives base URL, method name, parameter map, an empty static parameter and
		// needAsyncCallBack=false by position, so keep this order.
		localWalletHttpAsyncTask.execute(url, param, map, staticParam, needAsyncCallBack);
	}

	//享点功能
	/**
	 * 查询商家订单可用的享点券
	 * @param paramString1 商家id
	 * @param orderAmount
	 * @param couponCode
	 * @param pageNumber
	 */
	public void listCouponsForMerchant(String paramString1, String orderAmount, String couponCode,int pageNumber)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("merchant_id", paramString1);
		localHashMap.put("order_amount", orderAmount);
		// coupon_code is added only when non-empty.
		if ((couponCode != null) && (couponCode.length() > 0)) {
			localHashMap.put("coupon_code", couponCode);
		}
		// Page size is fixed at 20; the page key here is "page", not "page_num".
		localHashMap.put("page_size", "20");
		localHashMap.put("page", "" + pageNumber);
		sendRequest("xd.for_user.coupon.canUseList", localHashMap);
	}

	/**
	 * 对应商家送出享点码
	 * @param doneCode 交易对象类别
	 * @param CouponCode String 享点券码
	 * @param orderSn String 订单sn码
	 */
	public void useCoupon(String doneCode, String CouponCode,String orderSn)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("coupon_code", CouponCode);
		localHashMap.put("order_sn", orderSn);
		localHashMap.put("done_type", doneCode);
		sendRequest("xd.for_user.coupon.use", localHashMap);
	}

	/**
	 *查询任一用户点享点优惠金额
	 * @param doneCode 交易对象类别
	 * @param orderSn String 订单sn码
	 */
	public void queryDiscount(String doneCode, String orderSn)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("done_type", doneCode);
		localHashMap.put("order_sn", orderSn);
		sendRequest("xd.for_user.order.discount", localHashMap);
	}

	/**
	 *撤回享点
	 * @param CouponCode String 享点券码
	 * @param orderSn String 订单sn码
	 */
	public void returnCoupon(String CouponCode,String orderSn)
	{
		HashMap localHashMap = new HashMap();
		localHashMap.put("sessionid", PrefsUtil.getSessionId(this.activity));
		localHashMap.put("coupon_code", CouponCode);
		localHashMap.put("order_sn", orderSn);
		sendRequest("xd.for_user.coupon.back", localHashMap);
	}

	/**
	 * Same as sendRequest except for the false third argument to the task constructor.
	 */
	protected void sendSilentRequest(String paramString, HashMap<String, String> paramHashMap)
	{
		String url = PrefsUtil.getString(this.activity, "url_api");
		RequestLogger.log(this.activity, url, paramString, paramHashMap);
		WalletHttpAsyncTask localWalletHttpAsyncTask = new WalletHttpAsyncTask(this.activity, this.config, false);
		Boolean needAsyncCallBack = Boolean.valueOf(false);
		String str = "";
		localWalletHttpAsyncTask.execute(url, paramString, paramHashMap, str, needAsyncCallBack);
	}
}
