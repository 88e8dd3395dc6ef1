/*
 * Groups what a quick payment carries (order, product, channel and amount as text) with a list of
 * SignBean entries; values go in and out unchanged.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class PayQuickBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String amount = "";
	private String order_code = "";
	private String paychannel = "";
	private String product_code = "";
	/**
	 * Starts as an empty list so callers can loop without a null check; getSignlist returns this
	 * same list, so changes through it show in the bean, and setSignlist swaps in the caller's
	 * list by reference.
	 */
	private ArrayList<SignBean> signlist = new ArrayList<>();

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getOrder_code() {
		return order_code;
	}

	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}

	public String getPaychannel() {
		return paychannel;
	}

	public void setPaychannel(String paychannel) {
		this.paychannel = paychannel;
	}

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	public ArrayList<SignBean> getSignlist() {
		return signlist;
	}

	public void setSignlist(ArrayList<SignBean> signlist) {
		this.signlist = signlist;
	}
}
