/*
 * Turns a payment result string posted to this handler into the next screen for the owning
 * Pay_SelectionAct. Message code 1 reads the result status from the string; only "9000" opens
 * PayWallet_PayFinishAct with the order's amount and id, and any other status shows it in a toast.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ih.paywallet.util.DialogUtil;

class PayResultHandler extends Handler {
	final Pay_SelectionAct activity;
	PayResultHandler(Pay_SelectionAct act){
		super();this.activity= act;
	}
	@Override
	public void handleMessage(Message msg) {
		final String resultInfo = (String) msg.obj;
		switch (msg.what) {
		case 1: {
			try {
				// extract the status code between "resultStatus={" and "};memo="
				int start = resultInfo.indexOf("resultStatus=");
				// For "resultStatus={9000};memo={}", start is 0, the code begins at 0+14=14 and
				// ends at the "};memo=" index 18, giving "9000"; if "};memo=" is absent the end
				// index is -1, substring throws, and the catch only logs.
				String paystatusand = resultInfo.substring(start + "resultStatus={".length(), resultInfo.indexOf("};memo="));
				if (paystatusand.equals("9000")) {
					Intent intent = new Intent(activity, PayWallet_PayFinishAct.class);
					intent.putExtra("orderAmount", "￥" + activity.infoBean.getAmount());
					intent.putExtra("orderId", activity.infoBean.getCode());
					intent.putExtra("payStatus", 0);
					activity.startActivity(intent);
				} else {
					DialogUtil.showToast(activity, "支付失败,交易状态码为:" + paystatusand);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		}
	};
}
