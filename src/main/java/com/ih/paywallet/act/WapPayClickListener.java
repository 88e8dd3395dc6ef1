/*
 * Opens a web payment page for the current order. The base URL comes from the stored
 * PAYCENTER_WAP_SUBMIT preference, and the listener appends the app key, the product and order
 * codes, the bound channel and the session id. If no base URL is stored, it shows a toast instead.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.StringUtil;

class WapPayClickListener implements View.OnClickListener {

	final String channel;
	final Pay_SelectionAct activity;

	WapPayClickListener(Pay_SelectionAct activity, String channel) {
		this.activity = activity;
		this.channel = channel;
	}

	public void onClick(View v) {
		String payWap_url = PrefsUtil.getString(activity,
				"PAYCENTER_WAP_SUBMIT");
		if (StringUtil.isNotEmpty(payWap_url)) {
			String deviceid = PrefsUtil.getString(activity, "app_key");
			String sessionid = PrefsUtil.getSessionId(activity);

			// Values are appended as they are, with no encoding, giving for example
			// base?appkey=K&product_code=P&order_code=O&pay_channel=C&sessionid=S&return_app=com.smallpay.guang.
			payWap_url += "?appkey=" + deviceid + "&product_code="
					+ activity.infoBean.getProduce_code() + "&order_code=" + activity.infoBean
					.getCode()
					+ "&pay_channel=" + channel + "&sessionid=" + sessionid + "&return_app=com.smallpay.guang";
			Intent intent = new Intent(activity, PayWeb.class);
			intent.putExtra("orderInfo", activity.infoBean);
			intent.putExtra("url", payWap_url);
			activity.startActivity(intent);
		} else {
			activity._setShowToast("Wap地址获取失败");
		}

	}

}
