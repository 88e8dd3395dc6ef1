/*
 * Fills the order list screen when the order-list reply arrives, matching the command by its
 * literal string. The parser appends to the screen's list without clearing it, and a new adapter
 * is built over that list on each reply.
 */
package com.ih.paywallet.phone;

import android.app.Activity;

import com.ih.paywallet.handler.ResultHandler;

class OrderListRequestHandler extends ResultHandler {

	private final Center_OrderListAct orderListAct;

	OrderListRequestHandler(Center_OrderListAct orderListAct, Activity activity) {
		super(activity);
		this.orderListAct = orderListAct;
	}

	@Override
	public void onRetry(String commandCode, String response) {
		if ("ih.ebp.query.getOrderList".equals(commandCode)) {
			PayJsonParser.parseTicketOrders(response, orderListAct.list);
			orderListAct.mAdapter = orderListAct.new OrderAdapter(orderListAct, orderListAct.list);
			orderListAct.mListView.setAdapter(orderListAct.mAdapter);
		}
	}
}
