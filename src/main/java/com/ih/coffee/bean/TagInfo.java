/*
 * Pairs a tag name, starting empty, with an array of values.
 */
package com.ih.coffee.bean;

import java.io.Serializable;

public class TagInfo implements Serializable {

	private String name = "";
	/**
	 * No default, so getValues returns null until setValues runs; the array is stored as given,
	 * not copied.
	 */
	private String[] values;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String[] getValues() {
		return values;
	}

	public void setValues(String[] values) {
		this.values = values;
	}
}
