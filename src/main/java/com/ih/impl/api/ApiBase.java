package com.ih.impl.api;

import android.app.Activity;
import android.content.Context;

import com.ih.impl.callback.HttpCallback;
import com.ih.impl.http.HttpAsyncTask;
import com.ih.impl.http.HttpClient;
import com.ih.impl.util.PrefsUtil;
import com.ih.impl.util.RequestLogger;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * Base of the requesters: sends through HttpAsyncTask and routes each answer to its ApiConfig by
 * return_code, "0" to onSuccess and any other code to onError; no answer goes to onFailure.
 */
public class ApiBase implements HttpCallback {
	protected Context context;
	private ApiConfig config;
	private final HashSet<String> plainTags = new HashSet<String>();

	public ApiBase(Context context, ApiConfig config) {
		this.context = context;
		this.config = config;
	}

	protected void request(String method, HashMap<String, String> params) {
		sendRequest(method, params);
	}

	/**
	 * Signed call to the "url_api" preference.
	 */
	protected void sendRequest(String method, HashMap<String, String> params) {
		String url = PrefsUtil.getString(context, "url_api");
		RequestLogger.log(context, url, method, params);
		new HttpAsyncTask((Activity) context, this).execute(url, method, params, "", false);
	}

	/**
	 * Plain GET of a built URL; the map becomes its query and tag is the method the answer is
	 * reported under.
	 */
	protected void requestUrl(String url, String tag, HashMap<String, String> params, Object extra) {
		plainTags.add(tag);
		new HttpAsyncTask((Activity) context, this).execute(url, tag, params, "", true);
	}

	@Override
	public void httpCallback(String method, String result) {
		if (result == null || result.length() == 0 || result.equals(HttpClient.SERVER_ERROR)
				|| result.equals(HttpClient.NETWORK_ERROR)) {
			config.onFailure(method, result == null ? "" : result);
			return;
		}
		String code;
		try {
			code = new JSONObject(result).optString("return_code");
		} catch (Exception e) {
			// not a JSON answer: for a plain URL fetch the body itself is the result
			code = plainTags.contains(method) ? "0" : "";
		}
		if (code.equals("0")) {
			config.onSuccess(method, result);
		} else {
			config.onError(method, result);
		}
	}
}
