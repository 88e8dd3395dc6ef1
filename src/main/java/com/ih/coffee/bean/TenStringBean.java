/*
 * Holds five strings in slots named second, fourth, seventh, eighth and ninth, each starting
 * empty; the slot names are positional and say nothing about the content.
 */
package com.ih.coffee.bean;

import java.io.Serializable;

public class TenStringBean implements Serializable {

	private String second = "";
	private String fourth = "";
	private String seventh = "";
	private String eighth = "";
	private String ninth = "";

	public void setSecond(String second) {
		this.second = second;
	}

	public String getFourth() {
		return fourth;
	}

	public void setFourth(String fourth) {
		this.fourth = fourth;
	}

	public String getSeventh() {
		return seventh;
	}

	public void setSeventh(String seventh) {
		this.seventh = seventh;
	}

	public String getEighth() {
		return eighth;
	}

	public void setEighth(String eighth) {
		this.eighth = eighth;
	}

	public String getNinth() {
		return ninth;
	}

	public void setNinth(String ninth) {
		this.ninth = ninth;
	}
}
