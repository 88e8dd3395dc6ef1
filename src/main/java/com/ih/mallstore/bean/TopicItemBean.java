package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty. The parsers fill cover (goods
 * id), description (name), imageUrl (price), tag (picture), price (brand name), linkUrl (offer
 * price) and extraLabel (code); the getters under the plain names read those.
 */
public class TopicItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cover = "";
	private String description = "";
	private String imageUrl = "";
	private String linkUrl = "";
	private String price = "";
	private String status = "";
	private String extra = "";
	private String extraLabel = "";
	private String storeId = "";
	private String storeName = "";
	private String tag = "";

	public String getBrand() {
		return price;
	}

	public String getCode() {
		return extraLabel;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGoodsId() {
		return cover;
	}

	public String getId() {
		return cover;
	}

	public String getImage() {
		return tag;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getName() {
		return description;
	}

	public String getOriginalPrice() {
		return linkUrl;
	}

	public String getPic() {
		return tag;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getStatus() {
		return status;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setExtraLabel(String extraLabel) {
		this.extraLabel = extraLabel;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
