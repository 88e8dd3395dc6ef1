package com.ih.coffee.bean;

import java.io.Serializable;

public class CityBean implements Serializable {

	private String city_id = "";
	private String city_name = "";

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	/** The name, as the spinners show it and the form sends it. */
	@Override
	public String toString() {
		return city_name;
	}
}
