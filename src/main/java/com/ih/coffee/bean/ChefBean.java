/*
 * Holds one chef entry in ten String fields, each starting as the empty string so an unset value
 * reads back empty rather than null. Setters store whatever reference they get, null included, and
 * getters return it unchanged; nothing here trims, validates or converts a value.
 */
package com.ih.coffee.bean;

import java.io.Serializable;

public class ChefBean implements Serializable {

	private String id = "";
	private String name = "";
	private String img = "";
	private String label = "";
	private String brief = "";
	private String intro_title = "";
	private String intro_content = "";
	private String goods_name = "";
	private String goods_image = "";
	/**
	 * Kept as raw text; turning it into a color is left to whoever reads it, and text that is not
	 * a valid color must be handled there.
	 */
	private String back_color = "";

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getIntro_title() {
		return intro_title;
	}

	public void setIntro_title(String intro_title) {
		this.intro_title = intro_title;
	}

	public String getIntro_content() {
		return intro_content;
	}

	public void setIntro_content(String intro_content) {
		this.intro_content = intro_content;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getGoods_image() {
		return goods_image;
	}

	public void setGoods_image(String goods_image) {
		this.goods_image = goods_image;
	}

	public String getBack_color() {
		return back_color;
	}

	public void setBack_color(String back_color) {
		this.back_color = back_color;
	}
}
