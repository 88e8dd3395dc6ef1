/*
 * Timer task that only posts a RefreshRunnable to the fragment's Handler, keeping view work off
 * the Timer thread.
 */
package com.ih.paywallet.act;

import java.util.TimerTask;

class RefreshTask extends TimerTask {

	final QrCodeFragment owner;

	RefreshTask(QrCodeFragment fragment) {
		super();
		owner = fragment;
	}

	public void run() {
		owner.handler.post(new RefreshRunnable(this)); // 每秒执行一次
	}
}
