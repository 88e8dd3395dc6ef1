package com.ih.coffee.bean;

import java.io.Serializable;

public class TripleStringBean implements Serializable {

	private String first = "";
	private String second = "";
	private String third = "";

	public void setFirst(String first) {
		this.first = first;
	}

	public void setSecond(String second) {
		this.second = second;
	}

	public void setThird(String third) {
		this.third = third;
	}
}
