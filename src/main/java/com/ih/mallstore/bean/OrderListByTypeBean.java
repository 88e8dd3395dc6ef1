/*
 * Holds one page of orders with its paging counters. The counters are strings that start empty.
 * The order list starts empty, and setOrderInfoList replaces it with the given list rather than
 * copying it.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class OrderListByTypeBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The paging numbers are text, so parse them before comparing pages.
	 */
	private String current_page = "";
	private ArrayList<OrderInfoBean> orderInfoList = new ArrayList<>();
	private String page_total = "";
	private String total = "";

	public void setCurrent_page(String current_page) {
		this.current_page = current_page;
	}

	public void setOrderInfoList(ArrayList<OrderInfoBean> orderInfoList) {
		this.orderInfoList = orderInfoList;
	}

	public void setPage_total(String page_total) {
		this.page_total = page_total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
