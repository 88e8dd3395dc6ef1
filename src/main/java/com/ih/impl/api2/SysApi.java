/*
 * Sends the base system-init and login calls through ApiBase, with login tagging itself with a
 * user-agent string built from the device.
 */
package com.ih.impl.api2;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ih.impl.api.ApiBase;
import com.ih.impl.api.ApiConfig;

import java.util.HashMap;

public class SysApi extends ApiBase {
	public SysApi(Context context, ApiConfig apiConfig) {
		super(context, apiConfig);
	}

	/**
	 * The caller supplies ua here, whereas login builds its own.
	 */
	public void init(String ua)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ua", ua);
		
		request("ih.base.sys.init", params);
	}
	
	public void login(String username, String password)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ua", getUserAgent(context));
		params.put("username", username);
		params.put("password", password);
		
		request("ih.user.auth.login", params);
	}
	
	/**
	 * Joins brand, model, the word Android, the release, the device id, the subscriber id and a
	 * fixed 30 with '^'. A null id appears as the text null.
	 */
	public static String getUserAgent(Context context){
		StringBuilder sBuilder = new StringBuilder();
		TelephonyManager teleMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		sBuilder.append(Build.BRAND).append("^").append(Build.MODEL).append("^")
				.append("Android").append("^").append(Build.VERSION.RELEASE)
				.append("^").append(teleMgr.getDeviceId()).append("^").append(teleMgr.getSubscriberId())
				.append("^").append("30");
		return sBuilder.toString();
	}
}
