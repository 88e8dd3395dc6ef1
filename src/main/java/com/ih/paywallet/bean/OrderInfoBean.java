package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class OrderInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String amount = "";
	private String code = "";
	private String produce_code = "";

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getProduce_code() {
		return produce_code;
	}

	public void setProduce_code(String produce_code) {
		this.produce_code = produce_code;
	}
}
