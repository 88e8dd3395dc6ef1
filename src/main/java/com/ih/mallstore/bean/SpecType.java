/*
 * Holds one specification option of a goods item: its two spec values, id, price, stock count,
 * picture and color text, all strings that start empty.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class SpecType implements Serializable {

	private static final long serialVersionUID = 1L;

	private String img = "";
	/**
	 * price and stock are text. Integer.parseInt("") on an unset stock throws
	 * NumberFormatException, so guard the empty default before doing arithmetic.
	 */
	private String price = "";
	private String spec_id = "";
	private String spec_v1 = "";
	private String spec_v2 = "";
	private String stock = "";
	private String color_rgb = "";

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSpec_id() {
		return spec_id;
	}

	public void setSpec_id(String spec_id) {
		this.spec_id = spec_id;
	}

	public String getSpec_v1() {
		return spec_v1;
	}

	public void setSpec_v1(String spec_v1) {
		this.spec_v1 = spec_v1;
	}

	public String getSpec_v2() {
		return spec_v2;
	}

	public void setSpec_v2(String spec_v2) {
		this.spec_v2 = spec_v2;
	}

	public String getStock() {
		return stock;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	/**
	 * Stored as given; the class neither parses nor checks it as a color.
	 */
	public void setColor_rgb(String color_rgb) {
		this.color_rgb = color_rgb;
	}
}
