package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class SubCategoryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String img = "";
	private String name = "";
	private String num = "";

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(String num) {
		this.num = num;
	}
}
