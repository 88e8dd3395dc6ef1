package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class AccountBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String account = "";

	public String getAccount() {
		return account;
	}
}
