package com.ih.impl.http;

import android.content.Context;

import com.ih.coffee.utils.RequestSigner;
import com.ih.coffee.utils.UrlUtils;
import com.ih.impl.util.LogUtil;
import com.ih.paywallet.util.BitmapUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Synchronous HTTP for the request tasks. post() signs the parameters (RequestSigner) and sends
 * them as a form. A request that gets no answer returns NETWORK_ERROR, one that the server
 * refuses returns SERVER_ERROR.
 */
public class HttpClient {
	public static final String SERVER_ERROR = "抱歉，服务器正在维护，请您稍后重试。";
	public static final String NETWORK_ERROR = "抱歉，您的网络无法连通，请您检查网络设置后重试。";

	public static String post(String url, String method, HashMap<String, String> params, Context context) {
		if (params == null) {
			params = new HashMap<String, String>();
		}
		// signRequest adds the device, method and sign fields, all URL-encoded already.
		RequestSigner.signRequest(context, url, method, params);
		return send(url, UrlUtils.toRawQueryString(params));
	}

	public static String get(String url, HashMap<String, String> params) {
		return send(params == null ? url : UrlUtils.appendQuery(url, params), null);
	}

	private static String send(String url, String form) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (form != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(form.getBytes("utf-8"));
				out.close();
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return SERVER_ERROR;
			}
			return new String(BitmapUtils.readStreamBytes(conn.getInputStream()), "utf-8");
		} catch (IOException e) {
			LogUtil.error("GLBS.net", url, e);
			return NETWORK_ERROR;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
