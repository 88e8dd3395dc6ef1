/*
 * Describes one product by nine text attributes, each stored as given, so measurements stay plain
 * strings and any unit handling or number parsing is the caller's concern.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class ProductInfoBean implements Serializable {

	/**
	 * Fixed at 1, so serialized copies still load after fields change.
	 */
	private static final long serialVersionUID = 1L;

	private String brand = "";
	private String color = "";
	private String grade = "";
	private String material = "";
	private String model = "";
	/**
	 * Size, unit and weight are separate texts; nothing here ties a weight to its unit or checks
	 * that either is numeric.
	 */
	private String size = "";
	private String unit = "";
	private String weight = "";
	/**
	 * Starts empty like the others, so an unset reference reads as "" rather than null.
	 */
	private String refUsercode = "";

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public void setRefUsercode(String refUsercode) {
		this.refUsercode = refUsercode;
	}
}
