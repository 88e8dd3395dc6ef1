package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class HomeSectionBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int index;
	private String subtitle = "";
	private String title = "";
	private int type;
	private String code = "";

	public HomeSectionBean(int type, int index) {
		this.type = type;
		this.index = index;
	}

	public int getIndex() {
		return index;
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

	public int getType() {
		return type;
	}

	/** The section's type code from the server also sets its type: topic 0, brand 1, store 2, activity 3, recommendgoods 5. */
	public void setCode(String code) {
		this.code = code;
		this.type = java.util.Arrays.asList("topic", "brand", "store", "activity", "", "recommendgoods").indexOf(code);
	}
}
