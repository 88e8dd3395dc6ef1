/*
 * Holds a wallet holder's display data as five strings, each stored and returned unchanged;
 * wallet_status is raw text, so comparing it against status values is left to callers.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class PayWalletNameBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String avatar = "";
	private String name = "";
	private String phone = "";
	private String usercode = "";
	/**
	 * A setter called with null replaces the empty default, after which its getter returns null.
	 */
	private String wallet_status = "";

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUsercode() {
		return usercode;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public String getWallet_status() {
		return wallet_status;
	}

	public void setWallet_status(String wallet_status) {
		this.wallet_status = wallet_status;
	}
}
