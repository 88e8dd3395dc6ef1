/*
 * Holds an index, default 0, and a label, default empty, read through getters.
 */
package com.ih.coffee.bean;

import java.io.Serializable;

public class IndexedItem implements Serializable {

	private int index;
	private String label = "";

	public int getIndex() {
		return index;
	}

	public String getLabel() {
		return label;
	}
}
