/*
 * Holds one user's profile and the billing details that come with it as text, plus two lists,
 * order items and tags. Each setter stores its argument as given, with no trimming or checks, and
 * each getter returns the stored reference. Dates, income, status values and card data therefore
 * keep the sender's format, and any parsing or validation happens in the callers. Nothing is
 * copied on the way in or out, so the lists are shared with whoever sets or reads them.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class UserProfileBean implements Serializable {

	/**
	 * Fixed at 1, so serialized profiles still load after fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * bankCard and bankName are independent texts; setting one leaves the other as it was.
	 */
	private String bankCard = "";
	private String bankName = "";
	private String birthday = "";
	private String code = "";
	private String company = "";
	/**
	 * createdAt and updatedAt are plain text, so their string order matches time order only when
	 * the format is fixed-width; comparing them otherwise needs parsing.
	 */
	private String createdAt = "";
	private String department = "";
	private String district = "";
	private String education = "";
	private String gender = "";
	private String hobby = "";
	private String idCard = "";
	private String image = "";
	/**
	 * income is text, so arithmetic on it needs parsing and must handle the empty default.
	 */
	private String income = "";
	private String level = "";
	private String marital = "";
	private String name = "";
	/**
	 * Starts as an empty list; getOrderItems returns this same list, so adding to it changes the
	 * profile.
	 */
	private ArrayList<OrderItemBean> orderItems = new ArrayList<>();
	private String postcode = "";
	private String province = "";
	private String remark = "";
	private String sign = "";
	private String source = "";
	/**
	 * status, billStatus and isEnable are free text; no allowed values are defined here, so any
	 * checks live with the code that reads them.
	 */
	private String status = "";
	/**
	 * Starts as an empty list and is shared by reference in the same way as orderItems.
	 */
	private ArrayList<String> tags = new ArrayList<>();
	private String updatedAt = "";
	private String billStatusInfo = "";
	private String payStatusDesc = "";
	private String isEnable = "";
	private String billStatus = "";
	private String extraInfo = "";
	private String payer = "";
	private String orderType = "";
	private String payee = "";

	public String getBankCard() {
		return bankCard;
	}

	public void setBankCard(String bankCard) {
		this.bankCard = bankCard;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getHobby() {
		return hobby;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getMarital() {
		return marital;
	}

	public void setMarital(String marital) {
		this.marital = marital;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<OrderItemBean> getOrderItems() {
		return orderItems;
	}

	public void setOrderItems(ArrayList<OrderItemBean> orderItems) {
		// Stores the caller's list itself; passing null makes later getOrderItems calls return
		// null instead of an empty list.
		this.orderItems = orderItems;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public void setTags(ArrayList<String> tags) {
		// Same as setOrderItems: the given list is stored by reference, and null replaces the
		// empty default.
		this.tags = tags;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	/**
	 * Stored as given; a null argument replaces the empty default.
	 */
	public void setBillStatusInfo(String billStatusInfo) {
		this.billStatusInfo = billStatusInfo;
	}

	public void setPayStatusDesc(String payStatusDesc) {
		this.payStatusDesc = payStatusDesc;
	}

	public void setIsEnable(String isEnable) {
		this.isEnable = isEnable;
	}

	public void setBillStatus(String billStatus) {
		this.billStatus = billStatus;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPayee(String payee) {
		this.payee = payee;
	}
}
