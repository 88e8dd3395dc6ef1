/*
 * Holds one goods detail group: count, market price, price, name, title, subtitle, brief and stock
 * as text, plus its GoodDetailBean entries.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class GoodsDetailGroupBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Count is kept as text and must be parsed before use as a number.
	 */
	private String count = "";
	/**
	 * Starts empty; setGoodDetails replaces the list itself.
	 */
	private ArrayList<GoodDetailBean> goodDetails = new ArrayList<>();
	private String marketPrice = "";
	/**
	 * The name has a getter but no setter, so it stays the empty string it starts as.
	 */
	private String name = "";
	private String price = "";
	private String subtitle = "";
	private String title = "";
	/**
	 * Brief and stock below have setters but no getters.
	 */
	private String brief = "";
	private String stock = "";

	public String getCount() {
		return count;
	}

	public ArrayList<GoodDetailBean> getGoodDetails() {
		return goodDetails;
	}

	public void setGoodDetails(ArrayList<GoodDetailBean> goodDetails) {
		this.goodDetails = goodDetails;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}
}
