// Stand-in for the UnionPay payment plug-in's screen (com.unionpay.uppay.PayActivity), an outside
// payment service that can't be had here: it closes at once with "pay_result" = "cancel", so
// nothing is paid. Only a test may set payResult ("success" or "fail") itself.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
	/** The answer this screen gives; tests alone change it. */
	public static String payResult = "cancel";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("pay_result", payResult));
		finish();
	}
}
