// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager), an outside push service that
// can't be had here: initialize connects to nothing, so no push message ever arrives.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
	private static final PushManager INSTANCE = new PushManager();

	public static PushManager getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
	}
}
