/*
 * Runs on the Handler's thread once per tick: it bumps progress and updates the bar. When progress
 * equals period (30), it resets progress to 0 and regenerates the code.
 */
package com.ih.paywallet.act;

class RefreshRunnable implements Runnable {

	final RefreshTask task;

	RefreshRunnable(RefreshTask refreshtask) {
		super();
		task = refreshtask;
	}

	public void run() {
		task.owner.progress++;
		task.owner.progressBar.setProgress(task.owner.progress);
		if (task.owner.period == task.owner.progress) {
			task.owner.progress = 0;// 触发条件，秒数=30秒 开始刷新二维码
			task.owner.refreshCode();
		}
	}
}
