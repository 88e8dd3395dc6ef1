/*
 * Holds one order's summary and checkout choices. Money and count values are kept as text, the
 * goods entries in a list, the accepted pay types in an array, and the shipping address as a
 * MailingAddressInfoBean. OrderListByTypeBean collects these into a page of orders. Text fields
 * start empty, while payTypes and shipping_info start null and harvestOrders starts false.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class OrderInfoBean implements Serializable {

	/**
	 * The bean serializes together with its list, array and address, and changing this value makes
	 * stored copies fail to read back.
	 */
	private static final long serialVersionUID = 1L;

	private String address = "";
	/**
	 * Money values are strings and must be parsed before any arithmetic. Guard the empty default,
	 * since Double.parseDouble("") throws NumberFormatException. For example, a caller adding an
	 * amount of "12.50" to an unset shipping_fee of "" has to handle the "" case itself before
	 * summing.
	 */
	private String amount = "";
	private String code = "";
	private String consignee = "";
	private String discount = "";
	private String exchange_point = "";
	/**
	 * Starts as an empty list, so getGoodsIdsBeans returns an empty list, not null, until
	 * setGoodsIdsBeans replaces it.
	 */
	private ArrayList<GoodsIdsBean> goodsIdsBeans = new ArrayList<>();
	private String goods_only_amount = "";
	private String integral_exchange = "";
	private String invoiceType = "";
	private String invoice_title = "";
	/**
	 * These use flags are text, so compare them as strings.
	 */
	private String is_use_gift = "";
	private String is_use_integral = "";
	/**
	 * Has no default, so getPayTypes returns null until setPayTypes is called; check for null
	 * before looping over it.
	 */
	private String[] payTypes;
	private String phone_mob = "";
	private String point = "";
	private String product_code = "";
	private String serviceCreate = "";
	private String serviceId = "";
	private String serviceRemark = "";
	private String shipping_code = "";
	private String shipping_fee = "";
	private String shipping_form_code = "";
	private String shipping_name = "";
	private String shipping_type = "";
	private String status = "";
	private String status_desc = "";
	private String store_name = "";
	private String timestamp = "";
	private String convert_rate = "";
	private String exchange_rate = "";
	private String goods_amount = "";
	/**
	 * This field is a primitive, so it starts false and cannot be null.
	 */
	private boolean harvestOrders;
	private String invoiceContent = "";
	private String invoice_id = "";
	private String order_yunfei = "";
	private String pay_type = "";
	private String phone_tel = "";
	private String shipping_fee_desc = "";
	private String shipping_id = "";
	/**
	 * Starts null, like payTypes. The address object is stored by reference.
	 */
	private MailingAddressInfoBean shipping_info;
	private String zipcode = "";

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCode() {
		return code;
	}

	/**
	 * The setter stores null as given, so getCode would then return null instead of the empty
	 * default. Every setter here assigns its argument directly in the same way.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getExchange_point() {
		return exchange_point;
	}

	public void setExchange_point(String exchange_point) {
		this.exchange_point = exchange_point;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing entries through it changes this
	 * order.
	 */
	public ArrayList<GoodsIdsBean> getGoodsIdsBeans() {
		return goodsIdsBeans;
	}

	/**
	 * Keeps the caller's list itself, so later edits to that list show up in this order.
	 */
	public void setGoodsIdsBeans(ArrayList<GoodsIdsBean> goodsIdsBeans) {
		this.goodsIdsBeans = goodsIdsBeans;
	}

	public String getGoods_only_amount() {
		return goods_only_amount;
	}

	public void setGoods_only_amount(String goods_only_amount) {
		this.goods_only_amount = goods_only_amount;
	}

	public String getIntegral_exchange() {
		return integral_exchange;
	}

	public void setIntegral_exchange(String integral_exchange) {
		this.integral_exchange = integral_exchange;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getInvoice_title() {
		return invoice_title;
	}

	public void setInvoice_title(String invoice_title) {
		this.invoice_title = invoice_title;
	}

	public String getIs_use_gift() {
		return is_use_gift;
	}

	public void setIs_use_gift(String is_use_gift) {
		this.is_use_gift = is_use_gift;
	}

	public String getIs_use_integral() {
		return is_use_integral;
	}

	public void setIs_use_integral(String is_use_integral) {
		this.is_use_integral = is_use_integral;
	}

	/**
	 * Returns the array itself, so writing to its slots changes the stored pay types.
	 */
	public String[] getPayTypes() {
		return payTypes;
	}

	/**
	 * Keeps the given array by reference. Passing null puts the field back in its unset state.
	 */
	public void setPayTypes(String[] payTypes) {
		this.payTypes = payTypes;
	}

	public String getPhone_mob() {
		return phone_mob;
	}

	public void setPhone_mob(String phone_mob) {
		this.phone_mob = phone_mob;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	public String getServiceCreate() {
		return serviceCreate;
	}

	public void setServiceCreate(String serviceCreate) {
		this.serviceCreate = serviceCreate;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getServiceRemark() {
		return serviceRemark;
	}

	public void setServiceRemark(String serviceRemark) {
		this.serviceRemark = serviceRemark;
	}

	public String getShipping_code() {
		return shipping_code;
	}

	public void setShipping_code(String shipping_code) {
		this.shipping_code = shipping_code;
	}

	public String getShipping_fee() {
		return shipping_fee;
	}

	public void setShipping_fee(String shipping_fee) {
		this.shipping_fee = shipping_fee;
	}

	public String getShipping_form_code() {
		return shipping_form_code;
	}

	public void setShipping_form_code(String shipping_form_code) {
		this.shipping_form_code = shipping_form_code;
	}

	public String getShipping_name() {
		return shipping_name;
	}

	public void setShipping_name(String shipping_name) {
		this.shipping_name = shipping_name;
	}

	public String getShipping_type() {
		return shipping_type;
	}

	public void setShipping_type(String shipping_type) {
		this.shipping_type = shipping_type;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * status holds the raw value and status_desc holds its text. The two are set separately, and
	 * nothing here keeps them in step.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus_desc() {
		return status_desc;
	}

	public void setStatus_desc(String status_desc) {
		this.status_desc = status_desc;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	/**
	 * The timestamp is kept as the string received, with no parsing or format check here.
	 */
	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setConvert_rate(String convert_rate) {
		this.convert_rate = convert_rate;
	}

	public void setExchange_rate(String exchange_rate) {
		this.exchange_rate = exchange_rate;
	}

	public void setGoods_amount(String goods_amount) {
		this.goods_amount = goods_amount;
	}

	public void setHarvestOrders(boolean harvestOrders) {
		this.harvestOrders = harvestOrders;
	}

	public void setInvoiceContent(String invoiceContent) {
		this.invoiceContent = invoiceContent;
	}

	public void setInvoice_id(String invoice_id) {
		this.invoice_id = invoice_id;
	}

	public void setOrder_yunfei(String order_yunfei) {
		this.order_yunfei = order_yunfei;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public void setPhone_tel(String phone_tel) {
		this.phone_tel = phone_tel;
	}

	public void setShipping_fee_desc(String shipping_fee_desc) {
		this.shipping_fee_desc = shipping_fee_desc;
	}

	public void setShipping_id(String shipping_id) {
		this.shipping_id = shipping_id;
	}

	/**
	 * Stores the address by reference, so later changes to that MailingAddressInfoBean also change
	 * what this order holds.
	 */
	public void setShipping_info(MailingAddressInfoBean shipping_info) {
		this.shipping_info = shipping_info;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
}
