/*
 * Describes one product entry by seven text fields, each stored by its setter as given, so the
 * price and delay values stay strings that callers must parse.
 */
package com.ih.paywallet.phone;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class PayPhone_ProductListBean implements Serializable {

	/**
	 * Fixed at 1, so serialized entries still load after fields change.
	 */
	private static final long serialVersionUID = 1L;

	private String prodContent = "";
	private String prodDelayTimes = "";
	private String prodId = "";
	/**
	 * prodIspType and prodProvinceid are kept as given; no mapping to names happens here.
	 */
	private String prodIspType = "";
	/**
	 * prodPrice is text; a caller doing arithmetic must parse it and handle the empty default.
	 */
	private String prodPrice = "";
	private String prodProvinceid = "";
	private String prodType = "";

	public String getProdContent() {
		return prodContent;
	}

	public void setProdContent(String prodContent) {
		this.prodContent = prodContent;
	}

	public String getProdDelayTimes() {
		return prodDelayTimes;
	}

	public void setProdDelayTimes(String prodDelayTimes) {
		this.prodDelayTimes = prodDelayTimes;
	}

	public String getProdId() {
		return prodId;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public String getProdIspType() {
		return prodIspType;
	}

	public void setProdIspType(String prodIspType) {
		this.prodIspType = prodIspType;
	}

	public String getProdPrice() {
		return prodPrice;
	}

	public void setProdPrice(String prodPrice) {
		this.prodPrice = prodPrice;
	}

	public String getProdProvinceid() {
		return prodProvinceid;
	}

	public void setProdProvinceid(String prodProvinceid) {
		this.prodProvinceid = prodProvinceid;
	}

	public void setProdType(String prodType) {
		this.prodType = prodType;
	}
}
