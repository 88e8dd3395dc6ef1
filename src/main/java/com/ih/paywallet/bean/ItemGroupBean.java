/*
 * Holds one group of application records: six text fields that start empty and a list of
 * ApplicationBean items that starts as an empty ArrayList. All values are written through setters
 * only.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class ItemGroupBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content = "";
	private String extra = "";
	private ArrayList<ApplicationBean> items = new ArrayList<>();
	private String level = "";
	private String serial = "";
	private String subject = "";
	private String type = "";

	public void setContent(String content) {
		this.content = content;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setItems(ArrayList<ApplicationBean> items) {
		// Stores the given list reference without copying; null is accepted.
		this.items = items;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setType(String type) {
		this.type = type;
	}
}
