/*
 * Holds one coupon in twenty-three String fields, the int can_be_use and a list of MerchantInfo.
 * The strings start as the empty string and the list as an empty ArrayList, so a fresh bean
 * returns no null from its getters. Every value stays exactly as set, with no parsing of amounts
 * or times.
 */
package com.ih.coffee.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing a coupon also serializes each MerchantInfo in minfos, so that class must be
 * Serializable, or writing a coupon with entries throws NotSerializableException.
 */
public class CouponBean implements Serializable {

	private String title = "";
	private String coupon_code = "";
	private String coupon_type = "";
	private String coupon_style = "";
	private String goods_coupon = "";
	private String amount = "";
	private String remark = "";
	private String finish_time = "";
	/**
	 * An int, so it reads 0 until setCan_be_use is called; this class gives its values no meaning
	 * and applies no range.
	 */
	private int can_be_use;
	/**
	 * getMinfos hands out this same list, not a copy, so adding to the returned list changes the
	 * bean; setMinfos replaces it by reference, and a null argument makes the getter return null.
	 */
	private ArrayList<MerchantInfo> minfos = new ArrayList<MerchantInfo>();
	private String rule_type = "";
	private String rule_order_amount = "";
	private String scope_id = "";
	private String scope_type = "";
	private String status = "";
	private String store_id = "";
	private String usage_start = "";
	private String usage_end = "";
	private String used_at = "";
	private String validity = "";
	private String validity_type = "";
	private String created_at = "";
	private String image_url = "";
	private String order_amount = "";
	private String order_sn = "";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCoupon_code() {
		return coupon_code;
	}

	public void setCoupon_code(String coupon_code) {
		this.coupon_code = coupon_code;
	}

	public String getCoupon_type() {
		return coupon_type;
	}

	public void setCoupon_type(String coupon_type) {
		this.coupon_type = coupon_type;
	}

	public void setCoupon_style(String coupon_style) {
		this.coupon_style = coupon_style;
	}

	public String getGoods_coupon() {
		return goods_coupon;
	}

	public void setGoods_coupon(String goods_coupon) {
		this.goods_coupon = goods_coupon;
	}

	/**
	 * Returned as text exactly as set; a caller doing arithmetic must parse it and handle a value
	 * that is not numeric, such as the unset default.
	 */
	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getFinish_time() {
		return finish_time;
	}

	public void setFinish_time(String finish_time) {
		this.finish_time = finish_time;
	}

	public int getCan_be_use() {
		return can_be_use;
	}

	public void setCan_be_use(int can_be_use) {
		this.can_be_use = can_be_use;
	}

	public ArrayList<MerchantInfo> getMinfos() {
		return minfos;
	}

	public void setMinfos(ArrayList<MerchantInfo> minfos) {
		this.minfos = minfos;
	}

	public String getRule_type() {
		return rule_type;
	}

	public void setRule_type(String rule_type) {
		this.rule_type = rule_type;
	}

	public void setRule_order_amount(String rule_order_amount) {
		this.rule_order_amount = rule_order_amount;
	}

	public void setScope_id(String scope_id) {
		this.scope_id = scope_id;
	}

	public void setScope_type(String scope_type) {
		this.scope_type = scope_type;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public void setUsage_start(String usage_start) {
		this.usage_start = usage_start;
	}

	public void setUsage_end(String usage_end) {
		this.usage_end = usage_end;
	}

	public void setUsed_at(String used_at) {
		this.used_at = used_at;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public void setValidity_type(String validity_type) {
		this.validity_type = validity_type;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}
}
