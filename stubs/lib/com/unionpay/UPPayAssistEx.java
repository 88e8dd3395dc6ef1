// Stand-in for the UnionPay payment plug-in (com.unionpay.UPPayAssistEx), an outside payment
// service that can't be had here: startPayByJAR opens the plug-in's screen (PayActivity) for the
// trade number; that screen hands the caller's onActivityResult a "pay_result" extra.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
	private static final int REQUEST_CODE = 10;

	/** mode "00" is the production server, "01" the test server. */
	public static void startPayByJAR(final Activity activity, Class<?> payActivity, String spId,
			String sysProvider, String orderInfo, String mode) {
		final Intent intent = new Intent(activity, payActivity);
		intent.putExtra("tn", orderInfo);
		intent.putExtra("mode", mode);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivityForResult(intent, REQUEST_CODE);
			}
		});
	}
}
