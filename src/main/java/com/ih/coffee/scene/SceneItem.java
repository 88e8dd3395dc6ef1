/*
 * Plain holder for one entry within a scene, carrying name, code, type, price, image, URL,
 * description, text, extra and tag strings; SceneData keeps a list of these.
 */
package com.ih.coffee.scene;

public class SceneItem {
	private String name ;
	private String code ;
	private String type ;
	private String price ;
	private String image ;
	private String url ;
	private String desc ;
	/**
	 * Only text starts non-null; every other field is null until set, so readers must expect null.
	 */
	private String text = "";
	private String extra ;
	private String tag ; 
	
	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}
	/**
	 * @param text the text to set
	 */
	public void setText(String text) {
		this.text = text;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getExtra() {
		return extra;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
}
