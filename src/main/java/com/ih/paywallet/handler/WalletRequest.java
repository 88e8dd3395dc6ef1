/*
 * Builds wallet API requests. Each public method fills a map with the stored session id plus
 * call-specific fields and hands it to sendRequest, which posts it through a fresh
 * WalletHttpAsyncTask so that the constructor's HttpCallback gets the outcome. Payment and offline
 * passwords go through CommonUtils.hashString and login passwords through CommonUtils.sha1Hex,
 * while tokens, order ids and auth codes are sent as given.
 */
package com.ih.paywallet.handler;

import android.app.Activity;

import com.ih.impl.callback.HttpCallback;
import com.ih.impl.util.PrefsUtil;
import com.ih.impl.util.RequestLogger;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;

import java.util.HashMap;

public class WalletRequest {

	private Activity activity;
	private HttpCallback httpCallback;
	
	public WalletRequest(Activity act, HttpCallback look){
		this.activity = act;
		this.httpCallback = look;
	}
	
	
	public void changePayPwd(String payPwd, String newPayPwd){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sessionid", PrefsUtil.getSessionId(activity));
		map.put("pay_pwd", CommonUtils.hashString(payPwd));
		map.put("new_pay_pwd", CommonUtils.hashString(newPayPwd));
		sendRequest(ApiEndpoints.CARDCENTER_CARD_CHANGE_PAY_PWD, map);
	} 					
	public void resetPayPwd(String newPayPwd,String token){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sessionid", PrefsUtil.getSessionId(activity));
		map.put("password", CommonUtils.hashString(newPayPwd));
		map.put("token", token);
		sendRequest(ApiEndpoints.CARDCENTER_CARD_SET_OFF_PASSWORD, map);
	}
	
	public void changeOffPwd(String payPwd, String newPayPwd){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sessionid", PrefsUtil.getSessionId(activity));
		map.put("off_pwd", CommonUtils.hashString(payPwd));
		map.put("new_off_pwd", CommonUtils.hashString(newPayPwd));
		sendRequest(ApiEndpoints.CARDCENTER_CARD_CHANGE_OFF_PASSWORD,  map);
	} 
	
	public void changeLoginPwd(String oldPass,String newPass){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sessionid", PrefsUtil.getSessionId(activity));
		// Login passwords use sha1Hex, unlike the payment and offline password calls, which use
		// hashString.
		map.put("old_password", CommonUtils.sha1Hex(oldPass));
		map.put("new_password", CommonUtils.sha1Hex(newPass));
		sendRequest(ApiEndpoints.USER_AUTH_MODIFY_PASSWORD_ALT,  map);
	}
	
	public void submitOrder(String info,String phone){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sessionid", PrefsUtil.getSessionId(activity));
		map.put("orderid", info);
		map.put("username",phone);
		sendRequest(ApiEndpoints.CARDCENTER_CARD_CHECK_USER_INFO,map);
	}
	
	public void verifyAuthCode(String info,String authCode){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sessionid", PrefsUtil.getSessionId(activity));
		map.put("token", info);
		map.put("auth_code", authCode);
		// This endpoint is in WalletHttpAsyncTask's special list, so the callback receives its
		// result even when the return code is not "0".
		sendRequest(ApiEndpoints.CARDCENTER_CARD_CHECK_SMS_AUTH_CODE,map);
	}
	
	public void verifyPayPwd(String pwd,String token){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sessionid", PrefsUtil.getSessionId(activity));
		map.put("pay_pwd", CommonUtils.hashString(pwd));
		map.put("token", token);
		sendRequest(ApiEndpoints.CARDCENTER_CARD_RESET_PAY_PWD, map);
	}
	
	protected void sendRequest(String method, HashMap<String, String> map) {
		// The base URL is read from preferences on every call, so a change to url_api applies from
		// the next request on.
		String urlApi = PrefsUtil.getString(activity, "url_api");
		RequestLogger.log(activity, urlApi, method, map);
		// The params order is URL, method, map, an empty string and false, and WalletHttpAsyncTask
		// reads the method at index 1. A new task is made each time because an AsyncTask can
		// execute only once.
		new WalletHttpAsyncTask(activity, httpCallback).execute(urlApi, method, map, "",false);
	}
}
