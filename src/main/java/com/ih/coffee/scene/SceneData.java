/*
 * Plain holder for one scene page: descriptive strings such as name, banner, logo, address and
 * phone, plus a list of SceneItem entries.
 */
package com.ih.coffee.scene;

import java.util.ArrayList;

public class SceneData {
	/**
	 * text and subtitle start non-null, so their getters never return null until set to null;
	 * every other string starts null.
	 */
	private String text = "";
	private String name ;
	private String banner ;
	private String logo ;
	private String summary ;
	private String address ;
	private String phone ;
	private String map ;
	private String url ;
	private String subtitle = "";
	/**
	 * items starts as an empty list; setItems replaces the reference, so passing null makes
	 * getItems return null.
	 */
	private  ArrayList<SceneItem> items = new  ArrayList<SceneItem> ();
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
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	/**
	 * Returns the live list rather than a copy, so callers' changes affect this object.
	 */
	public  ArrayList<SceneItem> getItems() {
		return items;
	}
	public void setItems( ArrayList<SceneItem> items) {
		this.items = items;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getBanner() {
		return banner;
	}
	public void setBanner(String banner) {
		this.banner = banner;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getMap() {
		return map;
	}
	public void setMap(String map) {
		this.map = map;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
