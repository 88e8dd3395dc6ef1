/*
 * Holds one order record as ten strings, each with a getter and a setter that pass the value
 * through, so date, day, time and orderTime stay separate texts in whatever format was set.
 */
package com.ih.paywallet.phone;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class TicketOrdersBean implements Serializable {

	/**
	 * Fixed at 1, so serialized records still load after fields change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * price and actualPay are independent strings; nothing here checks that they agree.
	 */
	private String actualPay = "";
	private String buyerPhone = "";
	/**
	 * date, day and time are stored separately and never combined here, so a caller that needs one
	 * moment must join and parse them.
	 */
	private String date = "";
	private String day = "";
	private String id = "";
	private String orderName = "";
	/**
	 * orderStatu is free text; no allowed values are defined here.
	 */
	private String orderStatu = "";
	private String orderTime = "";
	private String price = "";
	private String time = "";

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

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public String getOrderStatu() {
		return orderStatu;
	}

	public void setOrderStatu(String orderStatu) {
		this.orderStatu = orderStatu;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
