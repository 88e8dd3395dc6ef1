/*
 * Holds one food group for a home screen: an id, a name, an image and the FoodHomeInfo items in
 * it, each reached through plain accessors.
 */
package com.ih.coffee.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FoodHomeFood implements Serializable {

	private String id = "";
	private String name = "";
	private String img = "";
	/**
	 * Starts as an empty list, so getGoods_list returns a list rather than null until
	 * setGoods_list replaces it.
	 */
	private ArrayList<FoodHomeInfo> goods_list = new ArrayList<FoodHomeInfo>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setGoods_list(ArrayList<FoodHomeInfo> goods_list) {
		this.goods_list = goods_list;
	}

	public ArrayList<FoodHomeInfo> getGoods_list() {
		return goods_list;
	}
}
