/*
 * Holds the display texts of one product: brand, shop, two titles, a subtitle, a link and an image
 * address, each starting empty.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class ProductDetailBean implements Serializable {

	/**
	 * Changing this value makes copies serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String brandName = "";
	private String linkUrl = "";
	private String shopName = "";
	private String subtitle = "";
	/**
	 * title and title2 are independent fields, so setting one never changes the other.
	 */
	private String title = "";
	private String imageUrl = "";
	private String title2 = "";

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	/**
	 * The link is stored as the text given, with no check that it is a well-formed address.
	 */
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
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

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getTitle2() {
		return title2;
	}

	public void setTitle2(String title2) {
		this.title2 = title2;
	}
}
