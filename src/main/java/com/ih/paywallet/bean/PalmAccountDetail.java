/*
 * Carries one account record as six strings; each setter stores its argument as given and each
 * getter returns it, so amounts, balance, date and time are never parsed, checked or formatted
 * here and keep whatever text the caller set.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class PalmAccountDetail implements Serializable {

	/**
	 * Fixed at 1, so serialized copies still load after a field is added or removed.
	 */
	private static final long serialVersionUID = 1L;

	private String balance = "";
	private String dc_flag = "";
	private String money = "";
	private String resume = "";
	private String transaction_date = "";
	/**
	 * A setter given null replaces the empty default, and the matching getter then returns null.
	 */
	private String transaction_time = "";

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getDc_flag() {
		return dc_flag;
	}

	public void setDc_flag(String dc_flag) {
		this.dc_flag = dc_flag;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getResume() {
		return resume;
	}

	public void setResume(String resume) {
		this.resume = resume;
	}

	public String getTransaction_date() {
		return transaction_date;
	}

	public void setTransaction_date(String transaction_date) {
		this.transaction_date = transaction_date;
	}

	public String getTransaction_time() {
		return transaction_time;
	}

	public void setTransaction_time(String transaction_time) {
		this.transaction_time = transaction_time;
	}
}
