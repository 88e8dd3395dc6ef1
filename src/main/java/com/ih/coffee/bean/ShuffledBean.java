/*
 * Holds a title, subtitle, summary, author and int rank for one entry, with the strings starting
 * empty.
 */
package com.ih.coffee.bean;

import java.io.Serializable;

public class ShuffledBean implements Serializable {

	private String title = "";
	private String subtitle = "";
	private String summary = "";
	private String author = "";
	/**
	 * Starts at 0 and is stored as given; nothing here sorts by it or checks it.
	 */
	private int rank;

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
}
