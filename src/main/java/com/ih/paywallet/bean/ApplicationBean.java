/*
 * Holds the eight text fields of one application record, each starting as the empty string and
 * written through setters only; ItemGroupBean keeps a list of these as its items. Being
 * Serializable, it can travel whole inside a serialized group.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class ApplicationBean implements Serializable {

	/**
	 * Fixed class version, so serialized copies stay readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String channel = "";
	private String endDate = "";
	private String memo = "";
	private String method = "";
	private String reason = "";
	private String region = "";
	private String result = "";
	private String startDate = "";

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
}
