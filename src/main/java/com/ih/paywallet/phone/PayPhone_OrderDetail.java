/*
 * Holds one order's figures as text (prices, amounts to pay, buyer, status and times), each stored
 * by its setter as given, so amounts are not parsed and statuses are not checked here.
 */
package com.ih.paywallet.phone;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class PayPhone_OrderDetail implements Serializable {

	/**
	 * Fixed at 1, so serialized orders still load after fields change.
	 */
	private static final long serialVersionUID = 1L;

	private String actualPay = "";
	private String buyerPhone = "";
	private String id = "";
	/**
	 * price, shouldPay and actualPay are separate texts; nothing here derives one from another or
	 * from buyCount.
	 */
	private String price = "";
	private String buyCount = "";
	private String buyerId = "";
	private String orderFrom = "";
	/**
	 * orderStatus is free text; no allowed values are defined here.
	 */
	private String orderStatus = "";
	private String orderTime = "";
	/**
	 * orderTime and overTime keep the caller's format; no parsing or time-zone handling happens
	 * here.
	 */
	private String overTime = "";
	private String shouldPay = "";

	public String getActualPay() {
		return actualPay;
	}

	public void setActualPay(String actualPay) {
		this.actualPay = actualPay;
	}

	public String getBuyerPhone() {
		return buyerPhone;
	}

	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setBuyCount(String buyCount) {
		this.buyCount = buyCount;
	}

	public void setBuyerId(String buyerId) {
		this.buyerId = buyerId;
	}

	public void setOrderFrom(String orderFrom) {
		this.orderFrom = orderFrom;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}

	public void setShouldPay(String shouldPay) {
		this.shouldPay = shouldPay;
	}
}
