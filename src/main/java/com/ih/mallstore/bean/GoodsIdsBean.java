/*
 * Carries one goods entry as strings (id, price, name, image, brand, chosen spec values, quantity
 * and codes), plus a list position, first and last flags and a selection flag. All fields go
 * through getters and setters, and the class is serializable.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

public class GoodsIdsBean implements Serializable{

	/**
	 * Serialization checks this id, so changing it stops older serialized objects from loading.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Every string field starts empty, so the getters return no null until a setter stores one.
	 */
	private String goods_id ="";
	private String goods_price ="";
	private String goods_name ="";
	private String goods_img ="";
	private String brand_name="";
	private String goods_spec1 ="";
	private String goods_spec2 ="";
	private String spec_k1 ="";
	private String spec_k2 ="";
	/**
	 * The field name starts with a capital G; setGoods_specId assigns it without this because the
	 * parameter differs only in case.
	 */
	private String Goods_specId ="";
	private String goods_num ="";
	private String spec_qty ="";
	private String shipping_code ="";
	private String product_code ="";
	/**
	 * Stays -1 until setListOrderPos gives a real position, so -1 can be checked as "no position
	 * set".
	 */
	private int listOrderPos = -1;
	private boolean isFirst = false;
	private boolean isLast = false;
	
	/**
	 * Starts unselected and changes only through setSelected.
	 */
	private boolean selected = false;
	
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	public int getListOrderPos() {
		return listOrderPos;
	}

	public void setListOrderPos(int listOrderPos) {
		this.listOrderPos = listOrderPos;
	}

	public boolean isFirst() {
		return isFirst;
	}

	/**
	 * Stores whether this entry opens its group; nothing here keeps isFirst and isLast consistent
	 * with listOrderPos.
	 */
	public void setFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}

	public boolean isLast() {
		return isLast;
	}

	public void setLast(boolean isLast) {
		this.isLast = isLast;
	}

	public String getSpec_k1() {
		return spec_k1;
	}

	public void setSpec_k1(String spec_k1) {
		this.spec_k1 = spec_k1;
	}

	public String getSpec_k2() {
		return spec_k2;
	}

	public void setSpec_k2(String spec_k2) {
		this.spec_k2 = spec_k2;
	}

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	public String getGoods_specId() {
		return Goods_specId;
	}

	/**
	 * Writes the capitalised field read by getGoods_specId.
	 */
	public void setGoods_specId(String goods_specId) {
		Goods_specId = goods_specId;
	}

	public String getGoods_spec1() {
		return goods_spec1;
	}

	public void setGoods_spec1(String goods_spec1) {
		this.goods_spec1 = goods_spec1;
	}

	public String getGoods_spec2() {
		return goods_spec2;
	}

	public void setGoods_spec2(String goods_spec2) {
		this.goods_spec2 = goods_spec2;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getShipping_code() {
		return shipping_code;
	}

	public void setShipping_code(String shipping_code) {
		this.shipping_code = shipping_code;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getGoods_img() {
		return goods_img;
	}

	public void setGoods_img(String goods_img) {
		this.goods_img = goods_img;
	}

	/**
	 * The quantity is held as text and starts empty, so a caller needing a number must parse it
	 * and handle "".
	 */
	public String getGoods_num() {
		return goods_num;
	}

	public void setGoods_num(String goods_num) {
		this.goods_num = goods_num;
	}

	public String getSpec_qty() {
		return spec_qty;
	}

	public void setSpec_qty(String spec_qty) {
		this.spec_qty = spec_qty;
	}
}
