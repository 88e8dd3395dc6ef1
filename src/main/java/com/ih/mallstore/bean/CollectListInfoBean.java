/*
 * Holds one favourite goods entry: id, name, price, product code, small picture name and remark,
 * each kept as the text received.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class CollectListInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String name = "";
	/**
	 * Price is text, so no arithmetic is done on it here.
	 */
	private String price = "";
	private String product_code = "";
	/**
	 * Only the picture's name or path is held; callers build the full image address.
	 */
	private String s_pic = "";
	/**
	 * The remark can be set but has no getter, so this class never returns it.
	 */
	private String remark = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	public String getS_pic() {
		return s_pic;
	}

	public void setS_pic(String s_pic) {
		this.s_pic = s_pic;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
