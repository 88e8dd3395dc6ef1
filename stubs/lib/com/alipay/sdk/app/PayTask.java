// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), an outside payment service that can't
// be had here: pay answers at once, as if the user cancelled (resultStatus 6001), in the SDK's
// result format "resultStatus={..};memo={..};result={..}". Nothing is paid unless a test sets
// resultStatus (for example to "9000", paid) itself.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	/** The status that pay reports; tests alone change it. */
	public static String resultStatus = "6001";

	public PayTask(Activity activity) {
	}

	/** orderInfo is the signed order; the boolean asks for a waiting dialog. */
	public String pay(String orderInfo, boolean isShowPayLoading) {
		String memo = "6001".equals(resultStatus) ? "用户取消" : "";
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={}";
	}
}
