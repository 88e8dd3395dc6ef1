/*
 * Groups several MerchantDetail entries under a shared title, subtitle, content text, address and
 * image list.
 */
package com.ih.coffee.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MerchantGroup implements Serializable {

	private String title = "";
	private String subtitle = "";
	private String content = "";
	private String address = "";
	/**
	 * images and merchants start as empty lists; their getters return the stored lists themselves,
	 * so edits made through them change this group, and the setters store the given list rather
	 * than copying it.
	 */
	private ArrayList<String> images = new ArrayList<String>();
	private ArrayList<MerchantDetail> merchants = new ArrayList<MerchantDetail>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public ArrayList<String> getImages() {
		return images;
	}

	public void setImages(ArrayList<String> images) {
		this.images = images;
	}

	public ArrayList<MerchantDetail> getMerchants() {
		return merchants;
	}

	public void setMerchants(ArrayList<MerchantDetail> merchants) {
		this.merchants = merchants;
	}
}
