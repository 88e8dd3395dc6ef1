/*
 * Holds one order line, with goods name, order number, pay status, quantity, unit price and total
 * price, all as text that starts empty and each with a getter and setter.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class OrderItemBean implements Serializable {

	/**
	 * Fixed class version, so serialized copies match this class.
	 */
	private static final long serialVersionUID = 1L;

	private String goodsName = "";
	private String orderNo = "";
	private String payStatus = "";
	/**
	 * Quantity and prices stay strings; any arithmetic needs the caller to parse them, and an
	 * empty value is the unset default.
	 */
	private String quantity = "";
	private String totalPrice = "";
	private String unitPrice = "";

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}
}
