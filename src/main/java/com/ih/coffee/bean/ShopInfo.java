/*
 * Collects a shop's code, name, address, opening hours, description, an int level and a list of
 * ThreeStringBean items, all written through setters.
 */
package com.ih.coffee.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopInfo implements Serializable {

	private String shopCode = "";
	private String shopName = "";
	private String shopAddress = "";
	private String openHours = "";
	private String description = "";
	/**
	 * An int that defaults to 0; no range is enforced.
	 */
	private int level;
	/**
	 * Starts as an empty list; setItems stores the given list rather than copying it in.
	 */
	private ArrayList<ThreeStringBean> items = new ArrayList<ThreeStringBean>();

	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public void setOpenHours(String openHours) {
		this.openHours = openHours;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setItems(ArrayList<ThreeStringBean> items) {
		this.items = items;
	}
}
