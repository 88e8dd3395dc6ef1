// Stand-in for the zbar camera scanner code (com.zbar.lib, kept under the app's obfuscated names),
// which no registry serves: the inactivity timer. It closes the scan screen after five minutes
// without a scan; a() starts the wait again, b() stops it.
package com.zbar.lib.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class c {
	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finisher;

	public c(final Activity activity) {
		finisher = new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		};
		a();
	}

	public void a() {
		handler.removeCallbacks(finisher);
		handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
	}

	public void b() {
		handler.removeCallbacks(finisher);
	}
}
