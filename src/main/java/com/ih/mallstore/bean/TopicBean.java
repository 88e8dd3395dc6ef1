package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class TopicBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String description = "";
	private String imageUrl = "";
	private ArrayList<TopicItemBean> items = new ArrayList<>();
	private String subtitle = "";
	private ITEMTYPE type;

	/** A topic shows as a title row or as an image. */
	public enum ITEMTYPE {
		Title, Img
	}

	public void addItem(TopicItemBean item) {
		items.add(item);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public ArrayList<TopicItemBean> getItems() {
		return items;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public ITEMTYPE getType() {
		return type;
	}

	public void setType(ITEMTYPE type) {
		this.type = type;
	}
}
