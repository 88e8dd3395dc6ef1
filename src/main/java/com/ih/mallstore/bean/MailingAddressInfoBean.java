/*
 * Holds one mailing address: eight text fields that start empty, and three region objects for
 * province, city and district. MallData keeps these in its shared addressList. OrderInfoBean
 * carries one as its shipping info, so this class and its region type are serialized with the
 * order.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class MailingAddressInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String address = "";
	/**
	 * The three region fields have no default, unlike the texts. getCity, getDistrict and
	 * getProvince return null until they are set, so check for null before reading their ids or
	 * names.
	 */
	private ProvinceListOrCityBean city;
	private ProvinceListOrCityBean district;
	private String id = "";
	/**
	 * The default flag is kept as text, so code must compare strings, not booleans.
	 */
	private String is_default = "";
	private String phone = "";
	private ProvinceListOrCityBean province;
	private String receipt_time = "";
	private String tel = "";
	private String username = "";
	private String zipcode = "";

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public ProvinceListOrCityBean getCity() {
		return city;
	}

	/**
	 * Stores the region object by reference, so later changes to that object also show here.
	 */
	public void setCity(ProvinceListOrCityBean city) {
		this.city = city;
	}

	public ProvinceListOrCityBean getDistrict() {
		return district;
	}

	public void setDistrict(ProvinceListOrCityBean district) {
		this.district = district;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIs_default() {
		return is_default;
	}

	public void setIs_default(String is_default) {
		this.is_default = is_default;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public ProvinceListOrCityBean getProvince() {
		return province;
	}

	public void setProvince(ProvinceListOrCityBean province) {
		this.province = province;
	}

	public String getReceipt_time() {
		return receipt_time;
	}

	public void setReceipt_time(String receipt_time) {
		this.receipt_time = receipt_time;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
}
