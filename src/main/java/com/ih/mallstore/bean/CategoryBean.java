/*
 * Holds one category with its id, name, description, logo and picture. The sublist holds child
 * categories of this same type, so categories nest to any depth. Depth is kept as text as
 * received.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class CategoryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Depth stays a string; compare it as text or parse it before using it as a number.
	 */
	private String depth = "";
	private String desc = "";
	private String id = "";
	private String logo = "";
	private String name = "";
	private String pic = "";
	/**
	 * Starts as an empty list, so a category without children can be iterated at once; setSublist
	 * replaces the list itself, and a null passed in is stored as null.
	 */
	private ArrayList<CategoryBean> sublist = new ArrayList<>();
	/**
	 * Plain text slot with its own getter and setter; nothing in this class derives it from the
	 * other fields.
	 */
	private String cString = "";
	private String storeid = "";

	public String getDepth() {
		return depth;
	}

	public void setDepth(String depth) {
		this.depth = depth;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public ArrayList<CategoryBean> getSublist() {
		return sublist;
	}

	public void setSublist(ArrayList<CategoryBean> sublist) {
		this.sublist = sublist;
	}

	public String getcString() {
		return cString;
	}

	public void setcString(String cString) {
		this.cString = cString;
	}

	public void setStoreid(String storeid) {
		this.storeid = storeid;
	}
}
