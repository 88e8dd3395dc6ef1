/*
 * Holds one express tracking result: the courier name, the mail number, and the trace steps as
 * ExpressTraceBean name and value pairs.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class ExpressBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty, so a shipment without steps yields an empty list; setTraceList replaces the
	 * list.
	 */
	private ArrayList<ExpressTraceBean> traceList = new ArrayList<>();
	private String expressName = "";
	private String mailNo = "";

	public ArrayList<ExpressTraceBean> getTraceList() {
		return traceList;
	}

	public void setTraceList(ArrayList<ExpressTraceBean> traceList) {
		this.traceList = traceList;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public void setMailNo(String mailNo) {
		this.mailNo = mailNo;
	}
}
