/*
 * Holds one entry of an order's log as nine strings that all start empty.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class OrderLogBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The class has no setters for detail, message, time and title, so the methods shown leave
	 * these fields at their empty start.
	 */
	private String detail = "";
	private String message = "";
	private String remark = "";
	private String time = "";
	private String title = "";
	/**
	 * createTime is a separate field from time, so setting it does not change what getTime
	 * returns.
	 */
	private String createTime = "";
	private String id = "";
	private String newStatus = "";
	private String notice = "";

	public String getDetail() {
		return detail;
	}

	public String getMessage() {
		return message;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNewStatus(String newStatus) {
		this.newStatus = newStatus;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}
}
