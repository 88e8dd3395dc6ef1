/*
 * Holds one entry of a set meal as plain values: an id and title, several int counts and codes,
 * dish and display strings, and the merchant id. Every int starts at 0 and every string starts
 * empty, and no setter checks a value, so any int, negative ones included, is stored as given.
 */
package com.ih.coffee.bean;

import java.io.Serializable;

public class SetmealBean implements Serializable {

	private String id = "";
	private String title = "";
	/**
	 * A plain int code with no constants here naming its values; it defaults to 0.
	 */
	private int type;
	/**
	 * chooseNum, dishNum and selectNum are independent counts; no setter checks one against
	 * another.
	 */
	private int chooseNum;
	private int dishNum;
	private String dishName = "";
	private String remark = "";
	private String unit = "";
	/**
	 * An int rather than a boolean, so callers compare its number; it starts at 0.
	 */
	private int selected;
	private int selectNum;
	/**
	 * A string flag, compared by its text.
	 */
	private String is_duplicate = "";
	private String imageUrl = "";
	private String support_taste = "";
	private String merchant_id = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getChooseNum() {
		return chooseNum;
	}

	public void setChooseNum(int chooseNum) {
		this.chooseNum = chooseNum;
	}

	public int getDishNum() {
		return dishNum;
	}

	public void setDishNum(int dishNum) {
		this.dishNum = dishNum;
	}

	public String getDishName() {
		return dishName;
	}

	public void setDishName(String dishName) {
		this.dishName = dishName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	public int getSelectNum() {
		return selectNum;
	}

	public void setSelectNum(int selectNum) {
		this.selectNum = selectNum;
	}

	public String getIs_duplicate() {
		return is_duplicate;
	}

	public void setIs_duplicate(String is_duplicate) {
		this.is_duplicate = is_duplicate;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getSupport_taste() {
		return support_taste;
	}

	public void setSupport_taste(String support_taste) {
		this.support_taste = support_taste;
	}

	public String getMerchant_id() {
		return merchant_id;
	}

	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}
}
