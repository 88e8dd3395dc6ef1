package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class TopicItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String brand = "";
	private String code = "";
	private String cover = "";
	private String description = "";
	private String goodsId = "";
	private String id = "";
	private String image = "";
	private String imageUrl = "";
	private String linkUrl = "";
	private String name = "";
	private String originalPrice = "";
	private String pic = "";
	private String price = "";
	private String status = "";
	private String extra = "";
	private String extraLabel = "";
	private String storeId = "";
	private String storeName = "";
	private String tag = "";

	public String getBrand() {
		return brand;
	}

	public String getCode() {
		return code;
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
		return goodsId;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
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
		return name;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public String getPic() {
		return pic;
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
