/*
 * Holds one designer brand entry with its name, English name, logo, story, company, links and
 * ordering values. Every field is a string with only a setter, so the bean only carries what it
 * was set with.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class DesignerSubCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private String brandarea = "";
	private String brandstory = "";
	private String company = "";
	private String countryid = "";
	private String directoryid = "";
	private String ename = "";
	private String id = "";
	private String initial = "";
	/**
	 * The show flag is text, not a boolean, and is never interpreted here.
	 */
	private String isshow = "";
	private String logo = "";
	private String name = "";
	private String parents = "";
	/**
	 * Priority is a string, so sorting on it as text would put "10" before "9"; parse it first to
	 * order numerically.
	 */
	private String priority = "";
	/**
	 * The link is stored as given, with no base address added.
	 */
	private String url = "";

	public void setBrandarea(String brandarea) {
		this.brandarea = brandarea;
	}

	public void setBrandstory(String brandstory) {
		this.brandstory = brandstory;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setCountryid(String countryid) {
		this.countryid = countryid;
	}

	public void setDirectoryid(String directoryid) {
		this.directoryid = directoryid;
	}

	public void setEname(String ename) {
		this.ename = ename;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

	public void setIsshow(String isshow) {
		this.isshow = isshow;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParents(String parents) {
		this.parents = parents;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
