/*
 * Holds the details entered for a takeout order: contact, phone, address, comment, invoice
 * strings, payment text, a time and a signature image reference, all as strings starting empty.
 * OrderDetailBean creates one of these up front for each order, so its getters return "" for
 * anything not yet set.
 */
package com.ih.coffee.bean;

import java.io.Serializable;

public class TakeoutInfoBean implements Serializable {

	private String contact = "";
	private String telephone = "";
	private String address = "";
	private String comment = "";
	/**
	 * invoiceTitle, invoiced_info and invoiced_content are independent strings, and is_invoiced
	 * beside them is a string flag; no setter ties them together.
	 */
	private String invoiceTitle = "";
	private String invoiced_info = "";
	private String invoiced_content = "";
	private String is_invoiced = "";
	private String payInfo = "";
	/**
	 * takeoutTime and sign_image have getters but no setters here, so on objects built through the
	 * setters they read as empty.
	 */
	private String takeoutTime = "";
	private String sign_image = "";

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public String getInvoiced_info() {
		return invoiced_info;
	}

	public void setInvoiced_info(String invoiced_info) {
		this.invoiced_info = invoiced_info;
	}

	public String getInvoiced_content() {
		return invoiced_content;
	}

	public void setInvoiced_content(String invoiced_content) {
		this.invoiced_content = invoiced_content;
	}

	public void setIs_invoiced(String is_invoiced) {
		this.is_invoiced = is_invoiced;
	}

	public String getPayInfo() {
		return payInfo;
	}

	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}

	public String getTakeoutTime() {
		return takeoutTime;
	}

	public String getSign_image() {
		return sign_image;
	}
}
