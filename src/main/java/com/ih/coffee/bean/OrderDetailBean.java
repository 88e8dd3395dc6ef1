/*
 * Holds one order as a flat set of strings plus a list of FoodBean lines, a TakeoutInfoBean for
 * delivery details and two boolean flags. Every money value, status and yes/no field is kept as
 * text exactly as set, with no parsing or totals worked out here, so callers convert when they
 * need numbers. Strings start empty, goods_info starts as an empty list and takeBean as a fresh
 * TakeoutInfoBean, so the getters give non-null values until a setter stores null.
 */
package com.ih.coffee.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class OrderDetailBean implements Serializable {

	private String order_sn = "";
	private String order_type = "";
	/**
	 * status and status_desc are set separately, and nothing here derives one from the other.
	 */
	private String status = "";
	private String status_desc = "";
	private String create_time = "";
	private String merchant_id = "";
	private String merchant_name = "";
	private String merchant_tel = "";
	private String branch = "";
	private String m_usercode = "";
	/**
	 * amount, total_price, post_amount and pack_amount are separate strings; no getter adds them
	 * or checks that they agree, so each returns exactly what was set.
	 */
	private String amount = "";
	private String total_price = "";
	private String post_amount = "";
	private String pack_amount = "";
	private String payment_name = "";
	/**
	 * A string flag, compared by its text rather than read as a boolean.
	 */
	private String is_bind = "";
	/**
	 * pre_table_name and table_name are kept as two fields, each set on its own.
	 */
	private String pre_table_name = "";
	private String table_name = "";
	private String table_code = "";
	private String buyer_remark = "";
	private String discount_support = "";
	/**
	 * theoretic_order_amount and theoretic_discount_amount are stored as given; this class works
	 * out no discount from them.
	 */
	private String theoretic_order_amount = "";
	private String theoretic_discount_amount = "";
	/**
	 * is_use_coupon and is_use_member are string flags; coupon_code and coupon_amount sit beside
	 * them, and no setter ties a code to the flag.
	 */
	private String is_use_coupon = "";
	private String is_use_member = "";
	private String coupon_code = "";
	private String coupon_amount = "";
	/**
	 * A LinkedList of FoodBean lines that starts empty; getGoods_info returns this list itself, so
	 * adding or removing through it edits the order.
	 */
	private LinkedList<FoodBean> goods_info = new LinkedList<FoodBean>();
	/**
	 * Created up front, so getTakeBean returns an object until setTakeBean stores null, and that
	 * object's own strings also start empty.
	 */
	private TakeoutInfoBean takeBean = new TakeoutInfoBean();
	/**
	 * outTake and newOrder both default to false until their setters run.
	 */
	private boolean outTake;
	private boolean newOrder;

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public String getOrder_type() {
		return order_type;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus_desc() {
		return status_desc;
	}

	public void setStatus_desc(String status_desc) {
		this.status_desc = status_desc;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getMerchant_id() {
		return merchant_id;
	}

	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	public String getMerchant_tel() {
		return merchant_tel;
	}

	public void setMerchant_tel(String merchant_tel) {
		this.merchant_tel = merchant_tel;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getM_usercode() {
		return m_usercode;
	}

	public void setM_usercode(String m_usercode) {
		this.m_usercode = m_usercode;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getTotal_price() {
		return total_price;
	}

	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}

	public String getPost_amount() {
		return post_amount;
	}

	public void setPost_amount(String post_amount) {
		this.post_amount = post_amount;
	}

	public String getPack_amount() {
		return pack_amount;
	}

	public void setPack_amount(String pack_amount) {
		this.pack_amount = pack_amount;
	}

	public String getPayment_name() {
		return payment_name;
	}

	public void setPayment_name(String payment_name) {
		this.payment_name = payment_name;
	}

	public String getIs_bind() {
		return is_bind;
	}

	public void setIs_bind(String is_bind) {
		this.is_bind = is_bind;
	}

	public String getPre_table_name() {
		return pre_table_name;
	}

	public void setPre_table_name(String pre_table_name) {
		this.pre_table_name = pre_table_name;
	}

	public String getTable_name() {
		return table_name;
	}

	public void setTable_name(String table_name) {
		this.table_name = table_name;
	}

	public void setTable_code(String table_code) {
		this.table_code = table_code;
	}

	public String getBuyer_remark() {
		return buyer_remark;
	}

	public void setBuyer_remark(String buyer_remark) {
		this.buyer_remark = buyer_remark;
	}

	public String getDiscount_support() {
		return discount_support;
	}

	public void setDiscount_support(String discount_support) {
		this.discount_support = discount_support;
	}

	public void setTheoretic_order_amount(String theoretic_order_amount) {
		this.theoretic_order_amount = theoretic_order_amount;
	}

	public String getTheoretic_discount_amount() {
		return theoretic_discount_amount;
	}

	public void setTheoretic_discount_amount(String theoretic_discount_amount) {
		this.theoretic_discount_amount = theoretic_discount_amount;
	}

	public String getIs_use_coupon() {
		return is_use_coupon;
	}

	public void setIs_use_coupon(String is_use_coupon) {
		this.is_use_coupon = is_use_coupon;
	}

	public String getIs_use_member() {
		return is_use_member;
	}

	public void setIs_use_member(String is_use_member) {
		this.is_use_member = is_use_member;
	}

	public String getCoupon_code() {
		return coupon_code;
	}

	public void setCoupon_code(String coupon_code) {
		this.coupon_code = coupon_code;
	}

	public String getCoupon_amount() {
		return coupon_amount;
	}

	public void setCoupon_amount(String coupon_amount) {
		this.coupon_amount = coupon_amount;
	}

	public LinkedList<FoodBean> getGoods_info() {
		return goods_info;
	}

	public void setGoods_info(LinkedList<FoodBean> goods_info) {
		this.goods_info = goods_info;
	}

	public TakeoutInfoBean getTakeBean() {
		return takeBean;
	}

	public void setTakeBean(TakeoutInfoBean takeBean) {
		this.takeBean = takeBean;
	}

	public boolean isOutTake() {
		return outTake;
	}

	public void setOutTake(boolean outTake) {
		this.outTake = outTake;
	}

	public boolean isNewOrder() {
		return newOrder;
	}

	public void setNewOrder(boolean newOrder) {
		this.newOrder = newOrder;
	}
}
