/*
 * Builds named parameter maps for wallet, payment, billing, profile and coupon server calls, and
 * hands each map to one of two senders. Every public method creates a fresh HashMap and fills it
 * from its arguments and from values PrefsUtil reads for the bound activity, such as the session
 * id, usercode, app_key, app_channel, PUBLIC_KEY and userImageUrl. It then calls sendRequest or
 * sendSilentRequest with a server method name. Those senders read the url_api preference, log the
 * call through RequestLogger, and run a new WalletHttpAsyncTask built with the stored
 * HttpCallback. Every method returns void, and the class keeps no per-request state between calls.
 */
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
 * Fields are set once in the constructor, so one instance serves any number of requests for the
 * same activity and callback.
 */
public class WalletApiClient {
	/**
	 * This is handed to every WalletHttpAsyncTask that either sender creates.
	 */
	private HttpCallback config;
	/**
	 * This is the context for every PrefsUtil read, for RequestLogger and for each task. Every
	 * request method depends on it.
	 */
	private Activity activity;
	public WalletApiClient(Activity activity, HttpCallback config)
	{
		this.activity = activity;
		this.config = config;
	}

	/**
	 * The ID type and number go under the orderid_type and orderid keys.
	 */
	public void submitIdentity(String idType, String idNumber)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("orderid_type", idType);
		params.put("orderid", idNumber);
		sendRequest(ApiEndpoints.USER_WALLET_CHECK_ID, params);
	}

	/**
	 * Only the password is transformed, through CommonUtils.hashString. The token, ID fields and
	 * username are sent as given.
	 */
	public void submitCredentials(String token, String idType, String idNumber, String username, String password)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("orderid_type", idType);
		params.put("orderid", idNumber);
		params.put("username", username);
		params.put("password", CommonUtils.hashString(password));
		params.put("token", token);
		sendRequest(ApiEndpoints.USER_WALLET_REGISTER_ONLINE, params);
	}

	public void getWalletInfo()
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		sendRequest(ApiEndpoints.CARDCENTER_CARD_GET_BALANCE, params);
	}

	/**
	 * This is the only request in this class that carries no sessionid. It identifies the user by
	 * the stored usercode preference instead.
	 */
	public void lockOffPassword()
	{
		HashMap params = new HashMap();
		params.put("usercode", PrefsUtil.getString(this.activity, "usercode"));
		sendRequest(ApiEndpoints.CARDCENTER_CARD_LOCK_OFF_PASSWORD, params);
	}

	/**
	 * The method name is a literal string rather than an ApiEndpoints constant, as in
	 * rechargeMerchant and the card recharge calls.
	 */
	public void rechargeForUser(String mUsercode, String amount)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("amount", amount);
		params.put("m_usercode", mUsercode);
		sendRequest("xd.for_user.payment.recharge", params);
	}

	public void rechargeMerchant(String merchantId, String amount)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("amount", amount);
		params.put("merchant_id", merchantId);
		sendRequest("xd.for_user.payment.rechargeNM", params);
	}

	/**
	 * cardWithCvn holds the card number followed by a 3-character CVN. For example, "4000001234"
	 * has length 10, which gives card_no "4000001" and cvn "234". An input shorter than 3
	 * characters makes substring throw StringIndexOutOfBoundsException before any request is sent.
	 */
	public void rechargeByCardNm(String merchantId, String cardWithCvn, String password)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		int i = cardWithCvn.length();
		params.put("card_no", cardWithCvn.substring(0, i - 3));
		params.put("cvn", cardWithCvn.substring(i - 3, i));
		params.put("merchant_id", merchantId);
		params.put("usercode", PrefsUtil.getString(this.activity, "usercode"));
		// Card passwords go through CommonUtils.lookupUpperCase with the stored PUBLIC_KEY
		// preference, not through hashString as the wallet password calls do.
		params.put("pwd", CommonUtils.lookupUpperCase(password, PrefsUtil.getString(this.activity, "PUBLIC_KEY")));
		sendRequest("xd.for_user.payment.rechargeCardNM", params);
	}

	/**
	 * The page size is fixed at 30. queryBillRange hits the same endpoint but sends page and count
	 * instead of limit.
	 */
	public void queryBills(String startDate, String endDate)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("start_date", startDate);
		params.put("end_date", endDate);
		params.put("limit", "30");
		sendRequest(ApiEndpoints.CARDCENTER_CARD_GET_LOGS, params);
	}

	public void getDepositChannels()
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		sendRequest(ApiEndpoints.BOSS_INFO_GET_DEPOSIT_CHANNELS, params);
	}

	public void getRepaymentChannels()
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		sendRequest(ApiEndpoints.BOSS_INFO_GET_REPAYMENT_CHANNELS, params);
	}

	/**
	 * This uses the same last-3-characters CVN split and PUBLIC_KEY password handling as
	 * rechargeByCardNm, but it has no merchant or usercode.
	 */
	public void depositByPrepaidCard(String cardWithCvn, String password)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		int i = cardWithCvn.length();
		params.put("card_no", cardWithCvn.substring(0, i - 3));
		params.put("cvn", cardWithCvn.substring(i - 3, i));
		params.put("pwd", CommonUtils.lookupUpperCase(password, PrefsUtil.getString(this.activity, "PUBLIC_KEY")));
		sendRequest(ApiEndpoints.BOSS_DEPOSIT_PREPAID_CARD, params);
	}

	/**
	 * The argument order differs from rechargeByCardNm: the card string comes first and the member
	 * usercode last, sent as m_usercode.
	 */
	public void rechargeByCard(String cardWithCvn, String password, String mUsercode)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		int i = cardWithCvn.length();
		params.put("card_no", cardWithCvn.substring(0, i - 3));
		params.put("cvn", cardWithCvn.substring(i - 3, i));
		params.put("m_usercode", mUsercode);
		params.put("usercode", PrefsUtil.getString(this.activity, "usercode"));
		params.put("pwd", CommonUtils.lookupUpperCase(password, PrefsUtil.getString(this.activity, "PUBLIC_KEY")));
		sendRequest("xd.for_user.payment.rechargeCard", params);
	}

	/**
	 * This goes through sendSilentRequest, so the task is built with the extra false constructor
	 * argument.
	 */
	public void queryUserLevel(String mUsercode)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("m_usercode", mUsercode);
		sendSilentRequest("ih.xdining.user.level", params);
	}

	public void getOrderInfo(String orderIdType, String orderId, String username)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("orderid_type", orderIdType);
		params.put("orderid", orderId);
		params.put("username", username);
		sendRequest(ApiEndpoints.MALL_PAYMENT_GET_ORDER_INFO, params);
	}

	/**
	 * The int is turned into text by string concatenation, so pageNum 3 is sent as "3".
	 */
	public void fetchRecordPage(int pageNum)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("page_num", "" + pageNum);
		sendRequest(ApiEndpoints.CARDCENTER_CARD_GET_ALL_LOGS, params);
	}

	public void verifyPaymentPassword(String password)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("password", CommonUtils.hashString(password));
		sendRequest(ApiEndpoints.CARDCENTER_CARD_CHECK_PAY_PASSWORD, params);
	}

	public void setPaymentPassword(String token, String password)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("password", CommonUtils.hashString(password));
		params.put("token", token);
		sendRequest(ApiEndpoints.CARDCENTER_CARD_SET_OFF_PASSWORD, params);
	}

	public void startRecharge(String amount, String payChannel)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("amount", amount);
		params.put("paychannel", payChannel);
		sendRequest(ApiEndpoints.BOSS_DEPOSIT_UPMP_SUBMIT, params);
	}

	/**
	 * The pay channel is fixed to PO_ALIPAY. The app key and channel id come from the stored
	 * app_key and app_channel preferences.
	 */
	public void startAlipayPay(String payMethod, String amount, String returnUrl, String goodsName, String goodsDesc)
	{
		HashMap params = new HashMap();
		params.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		params.put("paychannel", "PO_ALIPAY");
		params.put("channel_id", PrefsUtil.getString(this.activity, "app_channel"));
		params.put("pay_method", payMethod);
		params.put("amount", amount);
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("return_url", returnUrl);
		params.put("goods_name", goodsName);
		params.put("goods_desc", goodsDesc);
		sendRequest(ApiEndpoints.BOSS_DEPOSIT_SUBMIT, params);
	}

	/**
	 * code is always sent as an empty string. page and count are converted to text; for example,
	 * page 2 and count 15 are sent as "2" and "15".
	 */
	public void queryBillRange(String startDate, String endDate, int page, int count)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("code", "");
		params.put("start_date", startDate);
		params.put("end_date", endDate);
		params.put("page", "" + page);
		params.put("count", "" + count);
		sendRequest(ApiEndpoints.CARDCENTER_CARD_GET_LOGS, params);
	}

	/**
	 * The payment serial and hashed password go to the smtpay balance endpoint.
	 */
	public void payWithPassword(String paymentSn, String password)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("payment_sn", paymentSn);
		params.put("password", CommonUtils.hashString(password));
		sendRequest(ApiEndpoints.BOSS_SMTPAY_BALANCE_PAY, params);
	}

	/**
	 * This is the same as payWithPassword, plus a fixed password_type of "0", and it targets the
	 * member-card balance endpoint.
	 */
	public void payWithPasswordType(String paymentSn, String password)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("payment_sn", paymentSn);
		params.put("password_type", "0");
		params.put("password", CommonUtils.hashString(password));
		sendRequest(ApiEndpoints.BOSS_MCARD_BALANCE_PAY, params);
	}

	public void queryPhoneInfo(String phone)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("phone", phone);
		sendRequest(ApiEndpoints.USER_WALLET_GET_PAYEE_BY_PHONE, params);
	}

	public void queryUserByName(String username)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("username", username);
		sendRequest(ApiEndpoints.USER_AUTH_EXIST_USERNAME_EX, params);
	}

	/**
	 * amount is passed through CommonUtils.yuanToFen, while other methods here send amount
	 * unchanged.
	 */
	public void submitTransfer(String payeePhone, String payeeName, String amount, String comment, String productCode, String orderCode)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("payee_phone", payeePhone);
		params.put("payee_name", payeeName);
		params.put("amount", CommonUtils.yuanToFen(amount));
		// Each optional field is added only when it is non-null and non-empty, so the server gets
		// no key at all rather than an empty value.
		if ((comment != null) && (comment.length() > 0)) {
			params.put("comment", comment);
		}
		if ((orderCode != null) && (orderCode.length() > 0)) {
			params.put("order_code", orderCode);
		}
		if ((productCode != null) && (productCode.length() > 0)) {
			params.put("product_code", productCode);
		}
		sendRequest(ApiEndpoints.BOSS_SMTTRANSFER_SUBMIT, params);
	}

	/**
	 * The payment serial and hashed password are always sent. order_code and product_code follow
	 * the same non-null, non-empty rule as in submitTransfer.
	 */
	public void confirmTransferPayment(String paymentSn, String password, String productCode, String orderCode)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("payment_sn", paymentSn);
		params.put("password", CommonUtils.hashString(password));
		if ((orderCode != null) && (orderCode.length() > 0)) {
			params.put("order_code", orderCode);
		}
		if ((productCode != null) && (productCode.length() > 0)) {
			params.put("product_code", productCode);
		}
		sendRequest(ApiEndpoints.BOSS_SMTTRANSFER_CONFIRM, params);
	}

	/**
	 * rep_usercode and rep_userphone are each optional, so either one, both or neither may be
	 * sent.
	 */
	public void applyReplacePay(String productCode, String orderCode, String amount, String repUsercode, String repUserphone)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("product_code", productCode);
		params.put("order_code", orderCode);
		params.put("amount", amount);
		if ((repUsercode != null) && (repUsercode.length() > 0)) {
			params.put("rep_usercode", repUsercode);
		}
		if ((repUserphone != null) && (repUserphone.length() > 0)) {
			params.put("rep_userphone", repUserphone);
		}
		sendRequest(ApiEndpoints.BOSS_PAY_REPLACE_APPLY, params);
	}


	/**
	 * amount is the only optional field here. The app key is sent under appkey, but payBySmt and
	 * payByCredit use app_key.
	 */
	public void payOrder(String productCode, String orderCode, String amount, String payChannel)
	{
		HashMap params = new HashMap();
		params.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		params.put("product_code", productCode);
		params.put("order_code", orderCode);
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("paychannel", payChannel);
		if ((amount != null) && (amount.length() > 0)) {
			params.put("amount", amount);
		}
		sendRequest(ApiEndpoints.BOSS_UPMP_SUBMIT, params);
	}

	public void submitRepayment(String amount, String payChannel)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("paychannel", payChannel);
		params.put("amount", amount);
		sendRequest(ApiEndpoints.BOSS_REPAYMENT_SUBMIT, params);
	}

	/**
	 * This targets the same BOSS_UPMP_SUBMIT endpoint as payOrder and adds order_description.
	 */
	public void payWithDescription(String orderDescription, String productCode, String orderCode, String amount, String payChannel)
	{
		HashMap params = new HashMap();
		params.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		params.put("product_code", productCode);
		params.put("order_description", orderDescription);
		params.put("order_code", orderCode);
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("paychannel", payChannel);
		if ((amount != null) && (amount.length() > 0)) {
			params.put("amount", amount);
		}
		sendRequest(ApiEndpoints.BOSS_UPMP_SUBMIT, params);
	}

	/**
	 * The channel goes under pay_channel here, while payOrder and payWithDescription use
	 * paychannel.
	 */
	public void payByChannel(String payMethod, String productCode, String orderCode, String returnUrl, String goodsName, String goodsDesc, String amount, String payChannel)
	{
		HashMap params = new HashMap();
		params.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		params.put("pay_channel", payChannel);
		params.put("pay_method", payMethod);
		params.put("product_code", productCode);
		params.put("order_code", orderCode);
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("return_url", returnUrl);
		params.put("goods_name", goodsName);
		params.put("goods_desc", goodsDesc);
		if ((amount != null) && (amount.length() > 0)) {
			params.put("amount", amount);
		}
		sendRequest(ApiEndpoints.BOSS_PAY_SUBMIT, params);
	}

	/**
	 * The channel is fixed to PB_SMT, and amount is omitted when null or empty.
	 */
	public void payBySmt(String orderCode, String productCode, String amount)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("app_key", PrefsUtil.getString(this.activity, "app_key"));
		params.put("product_code", productCode);
		params.put("order_code", orderCode);
		params.put("pay_channel", "PB_SMT");
		if ((amount != null) && (amount.length() > 0)) {
			params.put("amount", amount);
		}
		sendRequest(ApiEndpoints.BOSS_SMTPAY_SUBMIT, params);
	}

	/**
	 * The channel is fixed to PB_CREDIT and no amount is sent. It targets the same endpoint as
	 * payByChannel.
	 */
	public void payByCredit(String orderCode, String productCode)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("app_key", PrefsUtil.getString(this.activity, "app_key"));
		params.put("product_code", productCode);
		params.put("order_code", orderCode);
		params.put("pay_channel", "PB_CREDIT");
		sendRequest(ApiEndpoints.BOSS_PAY_SUBMIT, params);
	}

	public void getPayChannels(String productCode, boolean fromReplace)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("app_key", PrefsUtil.getString(this.activity, "app_key"));
		params.put("product_code", productCode);
		// The boolean is encoded as "1" for true and "0" for false.
		params.put("from_replace", fromReplace ? "1" : "0");
		params.put("channel_id", PrefsUtil.getString(this.activity, "app_channel"));
		sendRequest(ApiEndpoints.BOSS_INFO_GET_PAY_CHANNELS, params);
	}

	/**
	 * Unlike the snake_case keys elsewhere, the order id goes under orderId.
	 */
	public void queryOrderById(String orderId)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("orderId", orderId);
		sendRequest(ApiEndpoints.FILMTICKET_PAY_GET_ORDER_STATUS, params);
	}

	/**
	 * The page size is fixed at 20. pageNum is sent as text, so page 4 becomes "4".
	 */
	public void queryBillTab(String billType, String tabId, int pageNum)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("bill_type", billType);
		params.put("tab_id", tabId);
		params.put("page_size", 20 + "");
		params.put("page_num", pageNum + "");
		sendRequest(ApiEndpoints.BOSS_BILL_GET, params);
	}

	/**
	 * The orderCode argument is sent under ordercode, without an underscore.
	 */
	public void queryBillDetail(String billType, String orderCode, String productCode, String paymentSn)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("bill_type", billType);
		params.put("ordercode", orderCode);
		params.put("payment_sn", paymentSn);
		params.put("product_code", productCode);
		sendRequest(ApiEndpoints.BOSS_BILL_GET_DETAIL, params);
	}

	/**
	 * The sign number is sent together with the stored app key and channel id.
	 */
	public void terminateSign(String signNo)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		params.put("channel_id", PrefsUtil.getString(this.activity, "app_channel"));
		params.put("sign_no", signNo);
		sendRequest(ApiEndpoints.BOSS_OJLBANK_TERMINATE, params);
	}

	/**
	 * The argument-to-key mapping is: username to user_name, phone to mobile_no, idType to
	 * paper_type, idNo to paper_no, and ext to card_type.
	 */
	public void submitPaymentSign(String payChannel, String cardNo, String username, String phone, String idType, String idNo, String ext)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		params.put("channel_id", PrefsUtil.getString(this.activity, "app_channel"));
		params.put("paychannel", payChannel);
		params.put("card_no", cardNo);
		params.put("user_name", username);
		params.put("mobile_no", phone);
		params.put("paper_type", idType);
		params.put("paper_no", idNo);
		params.put("card_type", ext);
		sendRequest(ApiEndpoints.BOSS_OJLBANK_SIGN, params);
	}

	public void querySignList()
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		params.put("channel_id", PrefsUtil.getString(this.activity, "app_channel"));
		sendRequest(ApiEndpoints.BOSS_OJLBANK_QUERY_SIGN_LIST, params);
	}

	/**
	 * This pays against an existing sign number through the alternate deposit endpoint. amount is
	 * sent as given.
	 */
	public void payWithSignNo(String payChannel, String signNo, String amount)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		params.put("paychannel", payChannel);
		params.put("amount", amount);
		params.put("sign_no", signNo);
		sendRequest(ApiEndpoints.BOSS_DEPOSIT_SUBMIT_ALT, params);
	}

	/**
	 * The password is hashed with CommonUtils.hashString. verify_code is always included, even
	 * when it is null or empty.
	 */
	public void confirmPayment(String paychannel, String paymentSn, String password, String verifyCode)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("paychannel", paychannel);
		params.put("payment_sn", paymentSn);
		params.put("password", CommonUtils.hashString(password));
		params.put("verify_code", verifyCode);
		sendRequest(ApiEndpoints.BOSS_DEPOSIT_CONFIRM, params);
	}

	/**
	 * The argument named paymentSn is sent under the sign_no key, not payment_sn.
	 */
	public void payWithSignedAgreement(String paychannel, String paymentSn, String product_code, String order_code)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		params.put("paychannel", paychannel);
		params.put("product_code", product_code);
		params.put("order_code", order_code);
		params.put("sign_no", paymentSn);
		sendRequest(ApiEndpoints.BOSS_PAY_SUBMIT_ALT, params);
	}

	public void applyPromotion(String orderId, String promotionCode)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("order_id", orderId);
		params.put("promotion_code", promotionCode);
		sendRequest(ApiEndpoints.CBSTICKET_PROMOTION_PAY, params);
	}

	/**
	 * payUrl is used as the server method name, so the caller chooses the endpoint.
	 */
	public void submitPaymentForm(String product_id, String orderid, String username, String paytype, String payUrl)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("product_code", product_id);
		params.put("order_code", orderid);
		params.put("account", username);
		params.put("pay_channel", paytype);
		params.put("order_code", orderid);
		sendRequest(payUrl, params);
	}

	public void queryAccountSettings()
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		sendRequest(ApiEndpoints.USER_AUTH_GET_PROFILE, params);
	}

	/**
	 * Only name and address are sent to the profile-setting endpoint.
	 */
	public void updateProfile(String name, String address, String paramString3)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("name", name);
		params.put("address", address);
		sendRequest(ApiEndpoints.USER_AUTH_SET_PROFILE, params);
	}

	/**
	 * message, avatar and name all go to the same profile endpoint as updateProfile and
	 * updateAvatar. Each call sends only its own keys.
	 */
	public void updateProfileMessage(String message, String avatar, String name)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("message", message);
		params.put("avatar", avatar);
		params.put("name", name);
		sendRequest(ApiEndpoints.USER_AUTH_SET_PROFILE, params);
	}

	public void updateAvatar(String avatar)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("avatar", avatar);
		sendRequest(ApiEndpoints.USER_AUTH_SET_PROFILE, params);
	}

	/**
	 * ext is the server method name passed to sendRequest. verify_code is added only when it is
	 * non-null and non-empty.
	 */
	public void confirmBankPay(String paymentSn, String password, String transactionId, String verifyCode, String account, String ext)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("payment_sn", paymentSn);
		params.put("account", account);
		params.put("transaction_id", transactionId);
		if ((verifyCode != null) && (verifyCode.length() > 0)) {
			params.put("verify_code", verifyCode);
		}
		sendRequest(ext, params);
	}

	/**
	 * This sends only the session and the payment serial whose code is to be sent again.
	 */
	public void resendOtp(String paymentSn)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("payment_sn", paymentSn);
		sendRequest(ApiEndpoints.BOSS_RESEND_OTP, params);
	}

	/**
	 * remark, avatar, place and picList must be non-null, because their length or size is read
	 * directly and a null throws NullPointerException.
	 */
	public void submitPublicBill(String amount, String remark, ArrayList<String> picList, String avatar, String place)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("amount", amount);
		if (remark.length() > 0) {
			params.put("remark", remark);
		}
		if ((avatar.length() > 0) && (place.length() > 0)) {
			params.put("repay_amount ", avatar);
		}
		String photo = PrefsUtil.getString(this.activity, "userImageUrl");
		// A stored userImageUrl equal to the "___no_data___" marker means no photo is stored, so
		// avatar is left out.
		if (!photo.equals("___no_data___")) {
			params.put("avatar", photo);
		}
		// With an empty list, no pic_list key is sent. Otherwise the list becomes a JSON array
		// indexed from 0; for example, ["a","b"] becomes [{"id":0,"url":"a"},{"id":1,"url":"b"}].
		if (picList.size() > 0)
		{
			JSONArray jsonArray = new JSONArray();
			try
			{
				for (int i = 0; i < picList.size(); i++)
				{
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("id", i);
					jsonObject.put("url", picList.get(i));
					jsonArray.put(i, jsonObject);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			params.put("pic_list", jsonArray.toString());
		}
		sendRequest(ApiEndpoints.BOSS_BILL_SUBMIT_PUBLIC, params);
	}

	/**
	 * phone and the two ref fields are read without checks. picList must be non-null because its
	 * size is read.
	 */
	public void submitPrivateBill(String amount, String remark, String phone, ArrayList<String> picList, String refUsername, String refUsercode)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("amount", amount);
		// Unlike submitPublicBill, remark, phone and both ref fields are always sent, even when empty.
		params.put("remark", remark);
		params.put("phone", phone);
		params.put("ref_usercode", refUsercode);
		params.put("ref_username", refUsername);
		String photo = PrefsUtil.getString(this.activity, "userImageUrl");
		if (!photo.equals("___no_data___")) {
			params.put("avatar", photo);
		}
		// pic_list is encoded the same way as in submitPublicBill: objects with an index id and a
		// url, and no key when the list is empty.
		if (picList.size() > 0)
		{
			JSONArray jsonArray = new JSONArray();
			try
			{
				for (int i = 0; i < picList.size(); i++)
				{
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("id", i);
					jsonObject.put("url", picList.get(i));
					jsonArray.put(i, jsonObject);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			params.put("pic_list", jsonArray.toString());
		}
		sendRequest(ApiEndpoints.BOSS_BILL_SUBMIT_PRIVATE, params);
	}


	/**
	 * channelCode is sent as paychannel. customer_ip and return_url are passed as given.
	 */
	public void payWithChannelCode(String payMethod, String productCode, String orderCode, String channelCode, String customerIp, String returnUrl)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("appkey", PrefsUtil.getString(this.activity, "app_key"));
		params.put("paychannel", channelCode);
		params.put("channel_id", PrefsUtil.getString(this.activity, "app_channel"));
		params.put("product_code", productCode);
		params.put("order_code", orderCode);
		params.put("customer_ip", customerIp);
		params.put("return_url", returnUrl);
		params.put("pay_method", payMethod);
		sendRequest(ApiEndpoints.BOSS_ABC_SUBMIT, params);
	}

	/**
	 * transaction_id is always sent, but verify_code only when it is non-null and non-empty.
	 */
	public void confirmPayPassword(String paychannel, String paymentSn, String password, String verifyCode, String transactionId)
	{

		HashMap<String,String> params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("paychannel", paychannel);
		params.put("payment_sn", paymentSn);
		params.put("password", CommonUtils.hashString(password));
		if ((verifyCode != null) && (verifyCode.length() > 0)) {
			params.put("verify_code", verifyCode);
		}
		params.put("transaction_id", transactionId);

		sendRequest(ApiEndpoints.BOSS_PAY_CONFIRM, params);
	}

	/**
	 * This always asks for the first page of 20.
	 */
	public void getRecentTransfers()
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("page_size", "20");
		params.put("page_num", "1");
		sendRequest(ApiEndpoints.BOSS_BILL_GET_RECENT_TRANSFERS, params);
	}

	/**
	 * The password is hashed into pay_pwd, and pwd_type is fixed at "1".
	 */
	public void payOrderWithPassword(String orderSn, String password, String usercode)
	{
		HashMap<String, String> params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("order_sn", orderSn);
		params.put("pay_pwd", CommonUtils.hashString(password));
		params.put("m_usercode", usercode);
		params.put("pwd_type", "1");
		sendRequest(ApiEndpoints.XD_PAYMENT_PAYMENT, params);
	}

	public void payByMemberCard(String orderCode, String payChannel, String productCode)
	{
		HashMap<String, String> params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("order_code", orderCode);
		// The first, second and third arguments map to order_code, paychannel and product_code,
		// and the request goes to BOSS_MCARD_SUBMIT.
		params.put("product_code", productCode);
		params.put("paychannel", payChannel);
		sendRequest(ApiEndpoints.BOSS_MCARD_SUBMIT, params);
	}

	/**
	 * This is a paged query sent through sendSilentRequest; pageNum is converted to text.
	 */
	public void getTransferRecords(String refUsercode, int pageNum)
	{
		HashMap<String, String> params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("ref_usercode", refUsercode);
		params.put("page_num", "" + pageNum);
		sendSilentRequest(ApiEndpoints.BOSS_BILL_GET_TRANSFER_RECORDS, params);
	}

	/**
	 * Callers choose this sender for the default task, built with only the activity and callback.
	 */
	protected void sendRequest(String method, HashMap<String, String> map)
	{
		// The base URL is re-read on every call, so a change to the url_api preference takes
		// effect on the next request.
		String url = PrefsUtil.getString(this.activity, "url_api");
		RequestLogger.log(this.activity, url, method, map);
		// A new task is built for each request, so no task instance is reused between calls.
		WalletHttpAsyncTask task = new WalletHttpAsyncTask(this.activity, this.config);
		Boolean needAsyncCallBack = Boolean.valueOf(false);
		String staticParam = "";
		// The execute arguments are the URL, method name, parameter map, an empty static parameter
		// and a false async-callback flag, in that order.
		task.execute(url, method, map, staticParam, needAsyncCallBack);
	}

	//享点功能
	/**
	 * 查询商家订单可用的享点券
	 * @param merchantId 商家id
	 * @param orderAmount
	 * @param couponCode
	 * @param pageNumber
	 */
	public void listCouponsForMerchant(String merchantId, String orderAmount, String couponCode,int pageNumber)
	{
		// coupon_code is optional. The page size is fixed at 20, and the page number is sent as
		// text under page.
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("merchant_id", merchantId);
		params.put("order_amount", orderAmount);
		if ((couponCode != null) && (couponCode.length() > 0)) {
			params.put("coupon_code", couponCode);
		}
		params.put("page_size", "20");
		params.put("page", "" + pageNumber);
		sendRequest("xd.for_user.coupon.canUseList", params);
	}

	/**
	 * 对应商家送出享点码
	 * @param doneCode 交易对象类别
	 * @param CouponCode String 享点券码
	 * @param orderSn String 订单sn码
	 */
	public void useCoupon(String doneCode, String CouponCode,String orderSn)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("coupon_code", CouponCode);
		params.put("order_sn", orderSn);
		params.put("done_type", doneCode);
		// returnCoupon sends the same coupon_code and order_sn keys, without done_type, to
		// xd.for_user.coupon.back.
		sendRequest("xd.for_user.coupon.use", params);
	}

	/**
	 *查询任一用户点享点优惠金额
	 * @param doneCode 交易对象类别
	 * @param orderSn String 订单sn码
	 */
	public void queryDiscount(String doneCode, String orderSn)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("done_type", doneCode);
		params.put("order_sn", orderSn);
		// This sends only the session, done_type and order_sn. No amount is passed from the
		// client.
		sendRequest("xd.for_user.order.discount", params);
	}

	/**
	 *撤回享点
	 * @param CouponCode String 享点券码
	 * @param orderSn String 订单sn码
	 */
	public void returnCoupon(String CouponCode,String orderSn)
	{
		HashMap params = new HashMap();
		params.put("sessionid", PrefsUtil.getSessionId(this.activity));
		params.put("coupon_code", CouponCode);
		params.put("order_sn", orderSn);
		sendRequest("xd.for_user.coupon.back", params);
	}

	/**
	 * This is identical to sendRequest except that the task gets false as a third constructor
	 * argument. In this class only queryUserLevel and getTransferRecords use it.
	 */
	protected void sendSilentRequest(String method, HashMap<String, String> map)
	{
		String url = PrefsUtil.getString(this.activity, "url_api");
		RequestLogger.log(this.activity, url, method, map);
		WalletHttpAsyncTask task = new WalletHttpAsyncTask(this.activity, this.config, false);
		Boolean needAsyncCallBack = Boolean.valueOf(false);
		String staticParam = "";
		task.execute(url, method, map, staticParam, needAsyncCallBack);
	}
}
