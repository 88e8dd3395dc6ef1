/*
 * Holds one page of a favourites list: the entries as CollectListInfoBean items plus the paging
 * and count values the server sends, all kept as text.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class CollectBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty, so a page with no entries yields an empty list; setCollectListInfoList
	 * replaces the list.
	 */
	private ArrayList<CollectListInfoBean> collectListInfoList = new ArrayList<>();
	/**
	 * Page numbers and totals are stored as strings and never parsed here; current_page,
	 * page_total and total must be parsed before any arithmetic.
	 */
	private String current_page = "";
	private String page_total = "";
	private String type = "";
	private String total = "";

	public ArrayList<CollectListInfoBean> getCollectListInfoList() {
		return collectListInfoList;
	}

	public void setCollectListInfoList(ArrayList<CollectListInfoBean> collectListInfoList) {
		this.collectListInfoList = collectListInfoList;
	}

	public void setCurrent_page(String current_page) {
		this.current_page = current_page;
	}

	public void setPage_total(String page_total) {
		this.page_total = page_total;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
