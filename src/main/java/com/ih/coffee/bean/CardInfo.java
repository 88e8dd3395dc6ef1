/*
 * Holds one card's data in twenty String fields, each starting as the empty string, with getters
 * and setters that store and return values as given. Every value, balance and discount included,
 * stays a String with no parsing or checks, so a caller that needs a number must convert it and
 * handle text that does not parse.
 */
package com.ih.coffee.bean;

import java.io.Serializable;

public class CardInfo implements Serializable {

	private String level_id = "";
	private String level = "";
	private String level_desc = "";
	private String discount = "";
	/**
	 * This is a String rather than a boolean, so callers compare its text; nothing here limits the
	 * values it may hold.
	 */
	private String is_upgrade = "";
	private String update_desc = "";
	private String update_amount = "";
	private String card_image = "";
	/**
	 * Stored as text like every other field; this class never converts it to an int resource id.
	 */
	private String imgRes = "";
	private String m_usercode = "";
	private String group_id = "";
	private String group_name = "";
	private String name = "";
	private String branch = "";
	private String balance = "";
	private String phone = "";
	private String integral = "";
	private String integral_blance = "";
	private String username = "";
	private String qr_code = "";

	/**
	 * Setters keep the reference they are given, so passing null replaces the "" default and the
	 * matching getter then returns null.
	 */
	public void setLevel_id(String level_id) {
		this.level_id = level_id;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getLevel_desc() {
		return level_desc;
	}

	public void setLevel_desc(String level_desc) {
		this.level_desc = level_desc;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setIs_upgrade(String is_upgrade) {
		this.is_upgrade = is_upgrade;
	}

	public String getUpdate_desc() {
		return update_desc;
	}

	public void setUpdate_desc(String update_desc) {
		this.update_desc = update_desc;
	}

	public void setUpdate_amount(String update_amount) {
		this.update_amount = update_amount;
	}

	public String getCard_image() {
		return card_image;
	}

	public void setCard_image(String card_image) {
		this.card_image = card_image;
	}

	public String getImgRes() {
		return imgRes;
	}

	public void setImgRes(String imgRes) {
		this.imgRes = imgRes;
	}

	public String getM_usercode() {
		return m_usercode;
	}

	public void setM_usercode(String m_usercode) {
		this.m_usercode = m_usercode;
	}

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	/**
	 * The accessor names follow the field's spelling, so callers must use getIntegral_blance and
	 * setIntegral_blance exactly as written.
	 */
	public String getIntegral_blance() {
		return integral_blance;
	}

	public void setIntegral_blance(String integral_blance) {
		this.integral_blance = integral_blance;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getQr_code() {
		return qr_code;
	}

	public void setQr_code(String qr_code) {
		this.qr_code = qr_code;
	}
}
