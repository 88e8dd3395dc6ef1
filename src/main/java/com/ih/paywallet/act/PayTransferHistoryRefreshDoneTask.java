/*
 * Ends the history list's pull-to-refresh animation after the history refresh listener posts it
 * with a delay.
 */
package com.ih.paywallet.act;

class PayTransferHistoryRefreshDoneTask implements Runnable {
	final PayTransferHistoryRefreshListener listener;

	PayTransferHistoryRefreshDoneTask(
			PayTransferHistoryRefreshListener payTransferHistoryRefreshListener) {
		listener=payTransferHistoryRefreshListener;
	}


	@Override
	public void run() {
		// Reaches the list through the listener's history activity.
		listener.history. transferHistoryList.onRefreshComplete();
	}
};
