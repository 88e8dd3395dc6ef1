/*
 * Ends the new input screen's pull-to-refresh animation after its refresh listener posts it with a
 * delay.
 */
package com.ih.paywallet.act;

class PayTransferInputRefreshDoneTask implements Runnable {
	final PayTransferInputRefreshListener listener;

	PayTransferInputRefreshDoneTask(
			PayTransferInputRefreshListener payTransferHistoryRefreshListener) {
		listener=payTransferHistoryRefreshListener;
	}


	@Override
	public void run() {
		// Reaches the list through the listener's inputNew activity.
		listener.inputNew. transferHistoryList.onRefreshComplete();
	}
};
