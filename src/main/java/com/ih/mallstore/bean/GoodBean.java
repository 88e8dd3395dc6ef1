/*
 * Holds one goods line: ids, brand, name, price text, count, two spec pairs, spec quantity, store
 * and type, plus an isheader flag. It implements Cloneable, and clone gives a field-by-field copy.
 * Text fields start empty, num starts at 0 and isheader at false.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class GoodBean implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private String brand = "";
	private String id = "";
	private String name = "";
	/**
	 * Count as an int, 0 until setNum; it is the only numeric field.
	 */
	private int num;
	/**
	 * Price is text and is not parsed here.
	 */
	private String price = "";
	private String product_code = "";
	private String s_pic = "";
	private String spec1 = "";
	private String spec2 = "";
	private String spec_k1 = "";
	private String spec_k2 = "";
	private String spec_qty = "";
	private String storeName = "";
	private String type = "";
	/**
	 * Boolean flag, false until setIsheader(true) is called.
	 */
	private boolean isheader;
	private String storeid = "";

	/** A copy of this goods line, so that the cart holds its own. */
	public GoodBean clone() {
		// super.clone copies every field; all fields are Strings, an int or a boolean, and Strings
		// cannot change, so changing the copy's fields leaves the original untouched.
		try {
			return (GoodBean) super.clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so Object.clone does not throw here; the
			// AssertionError only turns the checked exception into an unchecked one.
			throw new AssertionError(e);
		}
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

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

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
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

	public String getSpec1() {
		return spec1;
	}

	public void setSpec1(String spec1) {
		this.spec1 = spec1;
	}

	public String getSpec2() {
		return spec2;
	}

	public void setSpec2(String spec2) {
		this.spec2 = spec2;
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

	public String getSpec_qty() {
		return spec_qty;
	}

	public void setSpec_qty(String spec_qty) {
		this.spec_qty = spec_qty;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isIsheader() {
		return isheader;
	}

	public void setIsheader(boolean isheader) {
		this.isheader = isheader;
	}

	public String getStoreid() {
		return storeid;
	}

	public void setStoreid(String storeid) {
		this.storeid = storeid;
	}
}
