/*
 * Holds one activity record in seven String fields with plain getters and setters; each starts as
 * the empty string, so a field that was never set reads back as "" rather than null.
 */
package com.ih.coffee.bean;

import java.io.Serializable;

/**
 * Being Serializable, the whole bean can be put into an Intent or Bundle as a single extra.
 */
public class ActivityBean implements Serializable {

	private String id = "";
	private String code = "";
	private String title = "";
	private String desc = "";
	private String image = "";
	private String begin_time = "";
	private String finish_time = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public void setFinish_time(String finish_time) {
		this.finish_time = finish_time;
	}
}
