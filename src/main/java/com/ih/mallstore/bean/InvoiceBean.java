/*
 * Holds one invoice entry as four strings that all start empty. MallData keeps these entries in
 * its shared addressInvoice list.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class InvoiceBean implements Serializable {

	/**
	 * Changing this value makes copies serialized earlier fail to read back.
	 */
	private static final long serialVersionUID = 1L;

	private String content = "";
	private String id = "";
	private String isDefault = "";
	private String type = "";

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIsDefault() {
		return isDefault;
	}

	/**
	 * The setter stores null as given, so getIsDefault would then return null instead of the empty
	 * default.
	 */
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public void setType(String type) {
		this.type = type;
	}
}
