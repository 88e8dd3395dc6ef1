/*
 * Holds four text labels of one entry, each starting empty; alias, mark and note can be read back,
 * while nickname can only be set.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class LabelBean implements Serializable {

	/**
	 * Fixed class version, so serialized copies match this class.
	 */
	private static final long serialVersionUID = 1L;

	private String alias = "";
	private String mark = "";
	private String note = "";
	private String nickname = "";

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
