/*
 * Plain holder pairing a message string with a list of TicketOrdersBean orders, through getters
 * and setters that store and return the given references.
 */
package com.ih.paywallet.phone;

import java.util.ArrayList;

public class TicketOrderResult {
	
	private String message;
	private ArrayList<TicketOrdersBean> orders; //订单集合
	
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public ArrayList<TicketOrdersBean> getOrders() {
		return orders;
	}
	public void setOrders(ArrayList<TicketOrdersBean> orders) {
		this.orders = orders;
	}
	
}
