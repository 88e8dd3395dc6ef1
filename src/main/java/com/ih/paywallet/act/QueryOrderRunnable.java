/*
 * Runnable that asks the goods handler to query the current order by its code each time it runs.
 */
package com.ih.paywallet.act;

class QueryOrderRunnable implements Runnable {
	final Pay_SelectionDiningAct act;
	QueryOrderRunnable(Pay_SelectionDiningAct act) {
         this.act = act;
	}
	public void run() {
		act.goodshandler.queryOrderById(act.infoBean.getCode());
	}
}
