/*
 * Holds three int values, each 0 until set because primitives cannot be null; Serializable lets
 * the bean go into a Bundle.
 */
package com.ih.coffee.bean;

import java.io.Serializable;

public class ContactsTypeBean implements Serializable {

	private int id;
	private int type;
	private int image_resid;

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getImage_resid() {
		return image_resid;
	}

	public void setImage_resid(int image_resid) {
		this.image_resid = image_resid;
	}
}
