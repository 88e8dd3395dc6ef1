/*
 * Holds one banner or page entry. Setters named after the server's page_* and other keys store
 * into the fields that the getters expose, often under a different name: setPageId fills target,
 * setPageTitle fills title, setOfferPrice fills originalPrice and setSubPageType fills listType.
 * width and height are ints that stay 0 until set; every text field starts as an empty string.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty. The page_* keys of a
 * page entry fill the same fields that the banner and goods views read (title, image, target...).
 */
public class BannerBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Numeric size, 0 until setHeight is called; width below behaves the same.
	 */
	private int height;
	private String image = "";
	private String listType = "";
	private String mallType = "";
	private String originalPrice = "";
	private String pic = "";
	private String price = "";
	private String produceCode = "";
	private String subtitle = "";
	private String target = "";
	private String title = "";
	private String type = "";
	private int width;
	private String brandName = "";
	private String labelContent = "";
	private String labelTitle = "";
	private String sortOrder = "";

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Returns target, the same value as getTarget, which setPageId fills.
	 */
	public String getId() {
		return target;
	}

	public String getImage() {
		return image;
	}

	public String getListType() {
		return listType;
	}

	public String getMallType() {
		return mallType;
	}

	/**
	 * Returns title, the same value as getTitle, which setPageTitle fills.
	 */
	public String getName() {
		return title;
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

	public String getProduceCode() {
		return produceCode;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTarget() {
		return target;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setLabelContent(String labelContent) {
		this.labelContent = labelContent;
	}

	public void setLabelTitle(String labelTitle) {
		this.labelTitle = labelTitle;
	}

	/**
	 * The offer price is stored as originalPrice, so getOriginalPrice returns what this setter was
	 * given.
	 */
	public void setOfferPrice(String offerPrice) {
		this.originalPrice = offerPrice;
	}

	/**
	 * The page content becomes the subtitle read by getSubtitle.
	 */
	public void setPageContent(String pageContent) {
		this.subtitle = pageContent;
	}

	/**
	 * The page id becomes target, so both getId and getTarget return it.
	 */
	public void setPageId(String pageId) {
		this.target = pageId;
	}

	public void setPageImage(String pageImage) {
		this.image = pageImage;
	}

	public void setPageTitle(String pageTitle) {
		this.title = pageTitle;
	}

	public void setPageType(String pageType) {
		this.type = pageType;
	}

	/**
	 * Stored in the produceCode field, read back through getProduceCode.
	 */
	public void setProductCode(String productCode) {
		this.produceCode = productCode;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * The sub page type is kept as listType and read through getListType.
	 */
	public void setSubPageType(String subPageType) {
		this.listType = subPageType;
	}
}
