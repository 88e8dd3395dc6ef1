/*
 * Describes one signed card by card number, card type, mobile number and sign number, all kept as
 * the text given; PayQuickBean holds a list of these.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class SignBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String card_no = "";
	private String card_type = "";
	private String mobile_no = "";
	/**
	 * Starts empty, so a bean not yet filled returns "" from getSign_no.
	 */
	private String sign_no = "";

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public String getSign_no() {
		return sign_no;
	}

	public void setSign_no(String sign_no) {
		this.sign_no = sign_no;
	}
}
