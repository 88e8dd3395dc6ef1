/*
 * Carries the strings for one food item. Every string field starts empty, so a getter returns ""
 * rather than null until its setter runs, and a separate FTYPE value records the section.
 */
package com.ih.coffee.bean;

import java.io.Serializable;

/**
 * One item of the food home page; homeType tells its section.
 */
public class FoodHomeInfo implements Serializable {

	/**
	 * The four sections an item can be placed in; setHomeType stores one of them.
	 */
	public enum FTYPE {
		BAR, MENU, FOOD, SHOP
	}

	private String id = "";
	private String name = "";
	private String name_en = "";
	private String img = "";
	/**
	 * Kept as a string as given; nothing here parses it as a number.
	 */
	private String price = "";
	private String is_takeout = "";
	private String color = "";
	private String menutype = "";
	/**
	 * Unlike the string fields this has no default, so it stays null until setHomeType is called.
	 */
	private FTYPE homeType;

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

	public String getName_en() {
		return name_en;
	}

	public void setName_en(String name_en) {
		this.name_en = name_en;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getPrice() {
		return price;
	}

	public String getIs_takeout() {
		return is_takeout;
	}

	public void setIs_takeout(String is_takeout) {
		this.is_takeout = is_takeout;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getMenutype() {
		return menutype;
	}

	public void setMenutype(String menutype) {
		this.menutype = menutype;
	}

	public void setHomeType(FTYPE homeType) {
		this.homeType = homeType;
	}
}
