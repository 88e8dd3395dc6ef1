package com.ih.coffee.scene;

import android.os.Handler;
import android.os.Message;

/**
 * Clears the shared exit flag 2 s after the first back press, so a later press starts over.
 */
class CoffeeMain$2 extends Handler {
	final CoffeeMain activity;

	CoffeeMain$2(CoffeeMain main) {
		super();
		activity = main;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		CoffeeMain.isExit = false;
	}
}
