/*
 * Holds one designer category record. Every field is a string set through its own setter, and none
 * has a getter, so a filled bean only carries the values it was given.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class DesignerCategoryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code = "";
	/**
	 * Create and update times are stored as the received text, not parsed into dates.
	 */
	private String createTime = "";
	private String description = "";
	private String icon = "";
	/**
	 * The letter is kept as a string exactly as sent, not as a char.
	 */
	private String letter = "";
	private String name = "";
	private String parentCode = "";
	/**
	 * Plain text like the rest; no default other than the empty string.
	 */
	private String remark = "";
	private String shortName = "";
	/**
	 * Status is kept as text, not mapped to a number or enum.
	 */
	private String status = "";
	private String updateTime = "";

	public void setCode(String code) {
		this.code = code;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
