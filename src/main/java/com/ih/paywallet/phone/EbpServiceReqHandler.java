/*
 * Builds and sends the phone top-up service requests. Each public method fills a string map with
 * its fields, mostly including the session id from preferences, and hands it with a command code
 * to sendRequest. sendRequest and sendRequestQuiet differ only in whether a progress dialog is
 * shown. Both go through executeRequest, which reads the API base URL from preferences, logs the
 * call and runs it on a NewHttpAsyncTask.
 */
package com.ih.paywallet.phone;

import android.app.Activity;

import com.ih.impl.api.ApiBase;
import com.ih.impl.util.RequestLogger;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.handler.NewHttpAsyncTask;
import com.ih.paywallet.handler.ResultHandler;
import com.ih.paywallet.util.ApiEndpoints;

import java.util.HashMap;

/**
 * Service 发送请求工具类
 * 
 */
public class EbpServiceReqHandler extends ApiBase {

	/**
	 * Kept for preference lookups and as the context of each async task.
	 */
	private Activity activity;

	public EbpServiceReqHandler(Activity act, ResultHandler rh) {
		super(act, rh);
		activity = act;
	}

	/**
	 * 查询话费充值介面
	 * @param mobileNum
	 */
	public void queryProducts(String mobileNum) {
		String commondCode = ApiEndpoints.EBP_QUERY_GET_PRODUCT_LIST;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobileNum", mobileNum);
		sendRequest(commondCode, params);
	}
	
	/**
	 * 订单列表
	 */
	public void queryOrderList() {
		String commondCode = ApiEndpoints.EBP_QUERY_GET_ORDER_LIST;
		HashMap<String, String> params = new HashMap<String, String>();
		// The order list is filtered by session, user id and the phone channel code stored in
		// preferences.
		params.put("sessionid",PrefsUtil.getSessionId(activity));
		params.put("userId",PrefsUtil.getUserId(activity));
		params.put("channel_code",PrefsUtil.getString(activity, "phone_channel_code"));
		sendRequest(commondCode, params);
	}
	
	/**
	 * 订单详情 介面
	 * @param orderId
	 */
	public void queryOrderDetail(String orderId) {
		String commondCode = ApiEndpoints.EBP_QUERY_GET_ORDER_DETAILS;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid",PrefsUtil.getSessionId(activity));
		params.put("orderId",orderId);
		sendRequest(commondCode, params);
	}
	
	
	/**
	 * 提交订单介面
	 * @param prodId
	 * @param prodContent
	 * @param salePrice
	 * @param telPhone
	 */
	public void createOrder(String prodId,String prodContent ,
			String salePrice,String telPhone) {
		String commondCode = ApiEndpoints.EBP_PAY_SUBMIT_ORDER;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid",PrefsUtil.getSessionId(activity));
		// Unlike queryOrderList, the user id here comes from the "usercode" preference rather than
		// PrefsUtil.getUserId.
		params.put("userId",PrefsUtil.getString(activity, "usercode"));
		params.put("prodId", prodId);
		params.put("prodContent", prodContent);
		params.put("salePrice", salePrice);
		params.put("telPhone", telPhone);
		params.put("channel_code",PrefsUtil.getString(activity, "phone_channel_code"));
		sendRequest(commondCode, params);
	}
	
	/**
	 * 查询订单状态
	 * @param orderId
	 */
	public void cancelOrder(String orderId) {
		// Sends the order-status command code, with only the session and order id as parameters.
		String commondCode = ApiEndpoints.EBP_PAY_GET_ORDER_STATUS;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid",PrefsUtil.getSessionId(activity));
		params.put("orderId", orderId);
		sendRequest(commondCode, params);
	}
	
	@Override
	protected void sendRequest(String commondCode, HashMap<String, String> params) {
		// Both flags are true, so a progress dialog and a toast are shown; sendRequestQuiet passes
		// false for the dialog only.
		executeRequest(commondCode, params, true, true);
	}
	
	protected void sendRequestQuiet(String commondCode, HashMap<String, String> params) {
		executeRequest(commondCode, params, false, true);
	}
	
	protected void executeRequest(String commondCode, HashMap<String, String> params, boolean showDialog, boolean showToast) {
		String apiUrl = PrefsUtil.getString(activity, "url_api");
		RequestLogger.log(activity, apiUrl, commondCode, params);
		// Passes this object to the task along with the URL, command and params, followed by an
		// empty string and false, whose roles the task defines.
		new NewHttpAsyncTask(activity, this, showDialog, showToast).execute(apiUrl, commondCode, params, "", false);
	}
	
}
