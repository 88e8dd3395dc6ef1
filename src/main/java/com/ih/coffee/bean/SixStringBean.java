/*
 * Holds six strings in slots first to sixth, each starting empty and written through setters; the
 * slot names carry no meaning, so callers decide what each slot holds.
 */
package com.ih.coffee.bean;

import java.io.Serializable;

public class SixStringBean implements Serializable {

	private String first = "";
	private String second = "";
	private String third = "";
	private String fourth = "";
	private String fifth = "";
	private String sixth = "";

	public void setFirst(String first) {
		this.first = first;
	}

	public void setSecond(String second) {
		this.second = second;
	}

	public void setThird(String third) {
		this.third = third;
	}

	public void setFourth(String fourth) {
		this.fourth = fourth;
	}

	public void setFifth(String fifth) {
		this.fifth = fifth;
	}

	public void setSixth(String sixth) {
		this.sixth = sixth;
	}
}
