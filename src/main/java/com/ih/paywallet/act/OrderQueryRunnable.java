/*
 * When run, asks the server for the status of the activity's current order, identified by its
 * order code.
 */
package com.ih.paywallet.act;

class OrderQueryRunnable implements Runnable {

	final Pay_SelectionAct activity;

	OrderQueryRunnable(Pay_SelectionAct activity) {
		this.activity = activity;
	}

	public void run() {

		activity.goodshandler.queryOrderById(activity.infoBean.getCode());
	}

}
