/*
 * Holds one node of a category tree: its code, name, image names, and children of the same type,
 * nested to any depth.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class CategoryNode implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty, so a leaf node has an empty list rather than null until setChildren replaces
	 * it.
	 */
	private ArrayList<CategoryNode> children = new ArrayList<>();
	private String code = "";
	/**
	 * Unlike the other fields this has no initial value, so getImages returns null until setImages
	 * is called.
	 */
	private String[] images;
	private String name = "";

	public ArrayList<CategoryNode> getChildren() {
		return children;
	}

	public void setChildren(ArrayList<CategoryNode> children) {
		this.children = children;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String[] getImages() {
		return images;
	}

	public void setImages(String[] images) {
		this.images = images;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
