/*
 * Holds one article's author, date, link, content, id and title as text, each starting empty so a
 * value never set reads as empty rather than null; only author, date and url have getters.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class ArticleBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String author = "";
	private String date = "";
	/**
	 * Kept exactly as given; no parsing or checking of the link happens here.
	 */
	private String url = "";
	private String content = "";
	private String id = "";
	private String title = "";

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
